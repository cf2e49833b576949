package app.presenter;

import android.util.Log;

import java.util.List;

import app.home.tabs.BookShelfFragment;

import io.reactivex.functions.Consumer;

/**
 * Receives the book-list load of the book mall: code 0 the list, code 1 the error. Either way the
 * loading indicator gives way to the grid.
 */
public final class BookShelfSubscriber implements Consumer {

    public final BookShelfPresenter presenter;
    public final int code;

    public BookShelfSubscriber(BookShelfPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void accept(Object result) {
        BookShelfFragment fragment = (BookShelfFragment) presenter.view;
        switch (code) {
            case 0:
                fragment.adapter.setItems((List) result);
                break;
            default:
                // no book list: the grid stays empty
                Log.e("BookShelfPresenter", "loading books failed", (Throwable) result);
                break;
        }
        fragment.refreshLayout.setStatus(1);
    }
}
