/*
 * Tracks seven constraint controllers covering battery, storage and network conditions for
 * WorkManager work specs, and tells one callback which works have all constraints met or not. b
 * installs the watched work in every controller and registers this tracker as their callback. The
 * controllers then report through onConstraintMet and onConstraintNotMet, and a met id is passed
 * on only if a finds no controller still constraining it. A single lock object guards every method
 * that touches the controllers or the callback, and c resets all controllers.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final int d = 0;
    /**
     * Receives the filtered lists of met and not-met ids.
     */
    public final WorkConstraintsCallback a;
    /**
     * Fixed set of controllers, which a checks in this order.
     */
    public final ConstraintController[] b;
    /**
     * Lock shared by every method, so a replacement in b cannot interleave with a controller
     * update or a check.
     */
    public final Object c;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback constraintListener) {
        // The application context is passed to the controllers, so they never hold a shorter-lived
        // context.
        Context applicationContext = context.getApplicationContext();
        this.a = constraintListener;
        this.b = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.c = new Object();
    }

    static {
        Logger.tagWithPrefix("WorkConstraintsTracker");
    }

    // False when a controller with an active constraint tracks the given work.
    public final boolean a(String str) {
        // Reentrant: onConstraintMet calls this while it already holds the same lock, which Java
        // monitors allow.
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                if (constraintController.isWorkSpecConstrained(str)) {
                    Logger logger = Logger.get();
                    String.format("Work %s constrained by %s", str, constraintController.getClass().getSimpleName());
                    logger.debug(Logger.tagWithPrefix("WorkConstraintsTracker"), str);
                    // Stops at the first controller that constrains the work.
                    return false;
                }
            }
            return true;
        }
    }

    // Detaches every controller, hands it the new work, then attaches this tracker again.
    public final void b(Collection collection) {
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                // Clearing every callback before any replace keeps updates from reaching this
                // tracker while the controllers hold a mix of old and new work; the third loop
                // attaches the tracker again only once all of them hold the new set.
                constraintController.setCallback(null);
            }
            for (ConstraintController constraintController : this.b) {
                constraintController.replace(collection);
            }
            for (ConstraintController constraintController : this.b) {
                constraintController.setCallback(this);
            }
        }
    }

    public final void c() {
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                // Calls reset on each controller, under the same lock that b uses.
                constraintController.reset();
            }
        }
    }

    // Passes on the works of the given list whose every constraint is met.
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (this.c) {
            // Each reported id is checked again against all controllers, since one controller
            // reporting a met constraint says nothing of the others; for example, with [w1, w2]
            // where w2 is still held by a network controller, the callback receives [w1].
            ArrayList arrayList = new ArrayList();
            for (String workSpecId : workSpecIds) {
                if (a(workSpecId)) {
                    arrayList.add(workSpecId);
                }
            }
            // Called even when no id passed the check, in which case the list is empty.
            this.a.onAllConstraintsMet(arrayList);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (this.c) {
            // Not-met ids pass on without filtering, since one unmet constraint is enough to block
            // the work.
            this.a.onAllConstraintsNotMet(workSpecIds);
        }
    }
}
