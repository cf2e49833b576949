/*
 * Runs the bookshelf tab: on resume it reloads the collected books from BookRepository, fills in
 * bundled cover ids by numeric book id, hands the list to the adapter and updates the footer
 * state. A ReappRefreshTask is re-posted with a delay on the host's handler on each resume and
 * removed on pause and detach. A second ReappRefreshTask is registered with App for the fragment's
 * attached lifetime. Book events from the shared PublishSubject are consumed on the main thread.
 * The header tile's colour animator is cancelled whenever the shelf leaves the screen.
 */
package app.home.tabs;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvonex.novel.ActionConsumer;
import com.solvonex.novel.App;
import com.solvonex.novel.ObjectWrapper;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.widget.refresh.ScrollRefreshRecyclerView;
import com.solvonex.novel.wuxia02.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import app.books.BookAssetLoader;
import app.contract.BookshelfView;
import app.event.BookHolder;
import app.presenter.BookshelfPresenter;
import app.ui.adapter.BookShelfDataHolder;
import app.ui.base.BasePresenter;
import app.ui.base.BasePresenterFragment;
import app.widget.GridSpaceDecoration;
import app.ui.listeners.DeferredTask;
import app.ui.listeners.ViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the collected books, refreshes them whenever onResume() runs and keeps a 30 s delayed refresh
 * pending while the shelf is active.
 */
public class BookshelfFragment extends BookShelfHost implements BookshelfView {

    /**
     * Posted with a 30000 ms delay by onResume and removed in onPause and onDetach; keeping one
     * instance lets removeCallbacks find the earlier post.
     */
    public final ReappRefreshTask refreshRunnable = new ReappRefreshTask(this, 0);

    /**
     * Registered with App in initViews and removed in onDetach; it is the same task class as
     * refreshRunnable, built with 1 instead of 0.
     */
    public final ReappRefreshTask appCallback = new ReappRefreshTask(this, 1);

    /**
     * Footer factory added by updateEmptyState; the null check there keeps repeated resumes from
     * stacking duplicate footers.
     */
    public ShelfExtraViewFactory emptyObserver;

    public static final int DEFAULT_FLAG = 0;

    public ScrollRefreshRecyclerView recyclerView;
    public TextView addButton;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public final void initListeners() {
        // Only BookHolder events pass the filter, and the consumer runs on the main thread so it
        // can touch views.
        Disposable disposable = ((PublishSubject) ObjectWrapper.getInstance().delegate)
                .ofType(BookHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 1));

        // Created lazily, so the subscription is held alongside the fragment's other disposables.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

        // Both hooks get separate CollBookClickListener instances bound to this fragment; this
        // relies on adapter already having been created by initViews.
        adapter.itemClickListener = new CollBookClickListener(this);
        adapter.host = new CollBookClickListener(this);
    }

    @Override
    public final void initViews() {
        View rootView = this.rootView;
        recyclerView = (ScrollRefreshRecyclerView) (rootView == null ? null : rootView.findViewById(R.id.book_shelf_rv_content));
        addButton = (TextView) (rootView != null ? rootView.findViewById(R.id.book_shelf_tv_add) : null);

        // The adapter must exist before initListeners and onResume, which both dereference it.
        adapter = new BookShelfDataHolder(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.innerRecyclerView.addItemDecoration(new GridSpaceDecoration(getContext()));

        // Kept in a field because onResume, onPause and onDetach update its app state and its
        // animator.
        shelfHolder = new ReappAdDelegate(this);

        // Headers are added in this order: the ReappAdDelegate tile first, then the extra view
        // factory built with 0.
        adapter.headerFactories.add(shelfHolder);
        adapter.headerFactories.add(new ShelfExtraViewFactory(this, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setEnabled(false);

        addButton.setOnClickListener(new ViewClickListener(this, 5));
        // Registered once here and unregistered in onDetach(); onPause() leaves it registered.
        App.instance.registerCallback(appCallback);
    }

    @Override
    public final void initPresenter() {
        super.initPresenter();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BookshelfPresenter();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshes the tile's data from App's state for this package on every resume; this is
        // skipped while the holder is null.
        ReappAdDelegate shelfHolder = this.shelfHolder;
        if (shelfHolder != null) {
            App app = App.instance;
            shelfHolder.reappBean = app.getAppState(app.getPackageName());
        }

        // Removing before posting leaves exactly one pending refresh, even when onResume runs
        // several times without an onPause in between.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 30000L);

        // 及时更新数据
        BookshelfPresenter p = (BookshelfPresenter) presenter;
        // A null or empty list takes the else branch, which sets an empty list so stale books are
        // cleared from the adapter.
        List<CollBookBean> collBooks = BookRepository.getInstance().getCollBooks();
        if (collBooks != null && !collBooks.isEmpty()) {
            // Cover map keys are Integer book ids, so string ids must be parsed before the lookup.
            Map covers = BookAssetLoader.loadCoverMap("wxbook");
            for (CollBookBean bean : collBooks) {
                if (bean == null) {
                    continue;
                }
                String id = bean.get_id();
                Integer bookId = null;
                if (id != null) {
                    try {
                        // Whitespace is trimmed first, so an id of " 12 " becomes 12. An id of
                        // "abc" throws, which leaves bookId null so that book keeps its own cover.
                        bookId = Integer.parseInt(id.trim());
                    } catch (NumberFormatException ignored) {
                        // non-numeric id: no bundled cover
                    }
                }
                if (bookId == null) {
                    continue;
                }
                Integer cover = (Integer) covers.get(bookId);
                if (cover != null) {
                    // The integer is stored as its decimal string, e.g. 7 becomes "7"; books with
                    // no entry in the map are left unchanged.
                    bean.setCover("" + cover);
                }
            }
            ((BookshelfFragment) p.view).adapter.setItems(collBooks);
        } else {
            ((BookshelfFragment) p.view).adapter.setItems(new ArrayList<>());
        }
        ((BookshelfFragment) p.view).updateEmptyState();
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(refreshRunnable);
        // The tile's border animator stops while the shelf is away; onResume's list refresh binds
        // the tile again, which starts a new one.
        if (shelfHolder != null && shelfHolder.colorAnimator != null) {
            shelfHolder.colorAnimator.cancel();
        }
        super.onPause();
    }

    /**
     * Runs after every list reload, but the footer is added only once data exists. The
     * DeferredTask is posted to the inner list's message queue, so it runs after the current work
     * rather than inline.
     */
    public final void updateEmptyState() {
        if (adapter.getDataCount() > 0 && emptyObserver == null) {
            emptyObserver = new ShelfExtraViewFactory(this, 1);
            adapter.footerFactories.add(emptyObserver);
        }
        ScrollRefreshRecyclerView recyclerView = this.recyclerView;
        recyclerView.innerRecyclerView.post(new DeferredTask(recyclerView, 24));
    }

    @Override
    public final void onDetach() {
        // Removing the pending refresh and the App callback here keeps neither from calling back
        // into a detached fragment.
        handler.removeCallbacks(refreshRunnable);
        App.instance.unregisterCallback(appCallback);

        ReappAdDelegate shelfHolder = this.shelfHolder;
        if (shelfHolder != null) {
            ValueAnimator animator = shelfHolder.colorAnimator;
            if (animator != null) {
                animator.cancel();
                // Nulling the field after cancelling drops the reference to the stopped animator.
                shelfHolder.colorAnimator = null;
            }
        }
        super.onDetach();
    }

}
