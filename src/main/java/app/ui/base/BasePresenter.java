package app.ui.base;

import e.f0_2;

/**
 * Presenter base: the view is attached by the host and dropped on destroy.
 */
public abstract class BasePresenter extends f0_2 {

    public void destroy() {
        view = null;
    }
}
