package app.home.tabs;

import android.os.Handler;
import android.os.Looper;

import app.presenter.BookshelfPresenter;
import app.ui.adapter.BookShelfDataHolder;
import app.ui.base.BasePresenterFragment;

/**
 * The shelf fragment as its helpers see it: the handler of its timed refresh, the
 * recommended-app tile and the list adapter. BookshelfFragment is the shelf itself.
 */
public abstract class BookShelfHost extends BasePresenterFragment<BookshelfPresenter> {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReappAdDelegate shelfHolder;

    public BookShelfDataHolder adapter;
}
