package app.presenter;

import app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the book mall. Its view is the BookShelfFragment; the book-list load is held in
 * disposables so that it ends with the presenter.
 */
public final class BookShelfPresenter extends BasePresenter {

    // created on first use by the fragment
    public CompositeDisposable disposables;

    @Override
    public void destroy() {
        super.destroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
