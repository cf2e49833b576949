/*
 * Shows the shelf as a three-column grid inside a refresh layout and starts loading shelf data
 * when the presenter is set up. initViews finds the views and creates the adapter. initListeners
 * then attaches an action handler to that adapter, so it depends on initViews having run.
 * initPresenter reads data through ContextCallable on an IO thread and hands the result to
 * BookShelfSubscriber on the main thread. The subscription is kept in the presenter's
 * CompositeDisposable, which is created here if the presenter has none.
 */
package app.home.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.widget.RefreshLayout;
import com.solvonex.novel.wuxia02.R;

import app.data.ContextCallable;
import app.presenter.BookShelfPresenter;
import app.presenter.BookShelfSubscriber;
import app.ui.adapter.BookShelfAdapter;
import app.ui.base.BasePresenter;
import app.ui.base.BasePresenterFragment;
import app.ui.contract.BookShelfView;
import app.widget.GridSpaceDecoration;
import app.ui.sheet.ViewActionHandler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookShelfFragment extends BasePresenterFragment<BookShelfPresenter> implements BookShelfView {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    public BookShelfAdapter adapter;

    @Override
    public final void initArgs(Bundle bundle) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public final void initViews() {
        refreshLayout = rootView == null ? null : rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView != null ? rootView.findViewById(R.id.refresh_rv_content) : null;
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpaceDecoration(getContext()));
        adapter = new BookShelfAdapter(0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        // Uses the adapter built in initViews, so the adapter must exist before this runs.
        adapter.actionHandler = new ViewActionHandler(this, 7);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    public final void initPresenter() {
        super.initPresenter();
        BookShelfPresenter bookShelfPresenter = (BookShelfPresenter) presenter;
        Context context = getContext();
        // The application context goes to the background callable instead of the fragment's, so
        // the task holds no reference to the activity; it is null if the fragment has no context.
        // The first BookShelfSubscriber receives the loaded value and the second receives any
        // error, both on the main thread.
        Context appContext = context != null ? context.getApplicationContext() : null;
        // 在 IO 线程加载，主线程回调
        Disposable disposable = Single.fromCallable(new ContextCallable(appContext, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookShelfSubscriber(bookShelfPresenter, 0), new BookShelfSubscriber(bookShelfPresenter, 1));
        // The presenter's set is created on first use; adding the subscription there lets it be
        // disposed along with the presenter's other work.
        if ((CompositeDisposable) bookShelfPresenter.disposables == null) {
            bookShelfPresenter.disposables = new CompositeDisposable();
        }
        ((CompositeDisposable) bookShelfPresenter.disposables).add(disposable);
    }
}
