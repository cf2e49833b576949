package app.work.constraints;

import android.content.Context;

import b2.n_2;

import controllers.ConstraintsTrackerCallback;
import controllers.GenericConstraintTracker;

import h2.c_2;
import h2.d_2;
import h2.e_2;

import java.util.ArrayList;
import java.util.Collection;

import n2.a_2;

import trackers.TrackerDependency;
import trackers.TrackerFactory;

/**
 * Combines several constraint controllers, and all access to them is serialized on lock c.
 */
public final class WorkConstraintsTracker implements ConstraintsTrackerCallback {
    public static final int d = 0;
    public final ConstraintListener a;
    public final c_2[] b;
    public final Object c;

    public WorkConstraintsTracker(Context context, a_2 taskExecutor, ConstraintListener constraintListener) {
        Context applicationContext = context.getApplicationContext();
        this.a = constraintListener;
        // The seven controllers are always consulted in this array order.
        this.b = new c_2[]{new GenericConstraintTracker(applicationContext, taskExecutor, 0), new GenericConstraintTracker(applicationContext, taskExecutor, 1), new GenericConstraintTracker(applicationContext, taskExecutor, 4), new GenericConstraintTracker(applicationContext, taskExecutor, 2), new GenericConstraintTracker(applicationContext, taskExecutor, 3), new e_2((TrackerDependency) TrackerFactory.t(applicationContext, taskExecutor).dependency), new d_2((TrackerDependency) TrackerFactory.t(applicationContext, taskExecutor).dependency)};
        this.c = new Object();
    }

    static {
        n_2.n("WorkConstraintsTracker");
    }

    // False when a controller with an active constraint tracks the given work.
    public final boolean a(String str) {
        // Takes the same lock as b and c, so a check never sees a work set that is only partly
        // replaced.
        synchronized (this.c) {
            for (c_2 constraintController : this.b) {
                Object state = constraintController.b;
                // Controllers without a state are skipped. The first controller whose state
                // reports true and that lists the work decides the result.
                if (state != null && constraintController.b(state) && constraintController.a.contains(str)) {
                    n_2 logger = n_2.l();
                    String.format("Work %s constrained by %s", str, constraintController.getClass().getSimpleName());
                    logger.j();
                    return false;
                }
            }
            return true;
        }
    }

    // Detaches every controller, hands it the new work, then attaches this tracker again.
    public final void b(Collection collection) {
        synchronized (this.c) {
            for (c_2 constraintController : this.b) {
                // Detaching first keeps callbacks away from this tracker while every controller's
                // work is replaced.
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.d(null, constraintController.b);
                }
            }
            for (c_2 constraintController : this.b) {
                constraintController.c(collection);
            }
            for (c_2 constraintController : this.b) {
                // Reattaching passes the controller's current state along with this tracker.
                // Controllers already attached are left alone.
                if (constraintController.d != this) {
                    constraintController.d = this;
                    constraintController.d(this, constraintController.b);
                }
            }
        }
    }

    /**
     * Clears each controller's work list. c.b runs only for controllers whose list was non-empty.
     */
    public final void c() {
        synchronized (this.c) {
            for (c_2 constraintController : this.b) {
                ArrayList arrayList = constraintController.a;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
