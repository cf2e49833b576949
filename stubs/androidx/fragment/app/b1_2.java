// Stand-in for a fragment special-effects cancel target (fragment 1.3+, not in the served 1.1.0).
package androidx.fragment.app;

public interface b1_2 {
    // cancel
    void a();
}
