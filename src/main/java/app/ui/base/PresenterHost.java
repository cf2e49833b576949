package app.ui.base;

/**
 * A screen that creates its presenter.
 */
public interface PresenterHost {
    BasePresenter createPresenter();
}
