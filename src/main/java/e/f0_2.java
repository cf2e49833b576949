package e;

/**
 * The app's presenter base as R8 relocated it: holds the attached view.
 */
public abstract class f0_2 {
    public Object view;
}
