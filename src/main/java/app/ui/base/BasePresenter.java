package app.ui.base;

/**
 * Presenter base: the view is attached by the host and dropped on destroy.
 */
public abstract class BasePresenter {
    public Object view;

    public void destroy() {
        view = null;
    }
}
