package app.presenter;

import app.ui.base.BasePresenter;

/**
 * The shelf's presenter: its view is the BookshelfFragment it was created for.
 */
public class BookshelfPresenter extends BasePresenter {
}
