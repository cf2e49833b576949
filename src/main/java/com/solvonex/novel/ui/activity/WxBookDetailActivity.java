/*
 * Shows a detail page for one book passed in as a serialized WxBooksBean, with a banner ad, chase
 * and read buttons, and up to four recommended books. onInitArguments restores the book from saved
 * state or the launching intent, and initViews binds the views and builds the ad. onLoadData
 * copies the book into a BooksBean, fills the views from it, checks BookRepository to choose the
 * collected or not-collected button state, and fills the recommendation list. onActivityResult can
 * later switch the buttons to the collected state, and onSaveInstanceState stores the book under
 * the key onInitArguments reads. The AdView is paused, resumed and destroyed along with the
 * activity.
 */
package com.solvonex.novel.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AdLoadListener;
import listeners.ButtonClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.listeners.WxDetailRunnable;

import com.solvonex.novel.App;
import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.widget.RefreshLayout;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxBooksBean;
import com.squareup.picasso.Picasso;

import app.callback.CompletionBinding;

import app.books.BookAssetLoader;

import app.ui.base.BasePresenter;
import app.ui.base.BasePresenterActivity;

import app.ui.sheet.ViewActionHandler;

import app.ui.adapter.BookShelfDataHolder;

import mvp.BookDetailPresenter;

import app.widget.GridSpaceDecoration;

import detail.WxBookPresenter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ads.AdPosition;

import app.util.StringUtils;

import contract.DetailHost;

import java.util.ArrayList;
import java.util.Random;

public class WxBookDetailActivity extends BasePresenterActivity implements DetailHost {

    /**
     * Hidden in initViews before the AdView built there is added to it.
     */
    public FrameLayout bannerContainer;
    public int resumeCount = 0;
    public AdView adView;

    /**
     * The refresh layout status onLoadData treats as its starting point: it resets any other
     * status to this before filling the views, then moves from it to 1 once they are filled.
     */
    public static final  int DEFAULT_STATE = 0;

    public RefreshLayout refreshLayout;
    public ImageView     coverImage;
    public TextView      titleView;
    public TextView      authorView;
    public TextView      chaseButton;
    public TextView      readButton;
    public TextView      followerCountView;
    public TextView      retentionView;
    public TextView      dayWordCountView;
    public TextView      briefView;
    public TextView      recommendTitleView;
    public RecyclerView  recommendRecyclerView;

    // 推荐书籍 Adapter
    public BookShelfDataHolder recommendAdapter;
    /**
     * Either the shelf entry BookRepository holds for this book or, when there is none, one built
     * from the displayed BooksBean.
     */
    public CollBookBean collBook;
    public WxBooksBean wxBook;

    // 加载 ProgressDialog
    public ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; onDestroy drops all of its
     * pending callbacks and messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isReady = false;

    /**
     * Set to true when onLoadData finds the book on the shelf, and set to the result extra in
     * onActivityResult.
     */
    public boolean isCollected = false;

    /**
     * onLoadData calls this and casts the result to BookDetailPresenter, so the returned presenter
     * must be of that type for the cast to succeed.
     */
    public final BasePresenter createPresenter() {
        return new WxBookPresenter();
    }

    /** 模拟触发一次鼠标的 hover 退出事件。 */
    public final void dispatchFakeMotion() {
        Window window = getWindow();
        // Without a window or decor view there is nothing to dispatch to, so no event is built.
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (decor == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0);
        e.setSource(InputDevice.SOURCE_MOUSE);
        decor.dispatchGenericMotionEvent(e);
        // Events from MotionEvent.obtain come from a shared pool; recycling returns this one once
        // dispatch has finished with it.
        e.recycle();
    }

    // 加载广告的逻辑
    public final void loadAd() {
        if (adView == null) return;
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        // A fresh AdLoadListener, bound to this activity with code 3, is attached before each
        // request.
        adView.setAdListener(new AdLoadListener(this,3));
        adView.loadAd(adRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 1 is handled, and a missing result intent leaves the buttons as they
        // are. A false extra clears isCollected but leaves the button texts unchanged.
        if (requestCode == 1) {
            if (intent == null) {
                return;
            }
            //判断是否已经加入书架
            isCollected = intent.getBooleanExtra("result_is_collected", false);
            if (isCollected) {
                chaseButton.setText(getResources().getString(R.string.nb_book_detail_give_up));
                Drawable drawable = getResources().getDrawable(R.drawable.shape_common_gray_corner);
                chaseButton.setBackground(drawable);
                chaseButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_book_list_delete), null, null, null);
                readButton.setText(StringUtils.getString(R.string.read_keep_go_on));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // All teardown runs before super.onDestroy: the hover exit is sent while the window still
        // exists, a showing dialog is dismissed so it does not outlive its window, pending handler
        // posts are dropped so none runs against a destroyed activity, and the AdView is
        // destroyed.
        dispatchFakeMotion();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_detail_wx;
    }

    @Override
    public final void onSetupComplete() {

        // Each of the three views gets a ButtonClickListener bound to this activity with its own
        // code, 0, 1 or 2.
        briefView.setOnClickListener(new ButtonClickListener(this,0));
        chaseButton.setOnClickListener(new ButtonClickListener(this,1));
        readButton.setOnClickListener(new ButtonClickListener(this,2));
    }

    @Override
    public final void onInitArguments(Bundle savedInstanceState) {
        // Saved state is read before the intent, so a recreated activity shows the book
        // onSaveInstanceState stored. If neither carries the extra, wxBook stays null and
        // onLoadData fails on its first use.
        wxBook = (WxBooksBean) (savedInstanceState != null
                ? savedInstanceState.getSerializable("extra_book")
                : getIntent().getSerializableExtra("extra_book"));
    }

    @Override
    public final void initViews() {
        refreshLayout      = (RefreshLayout) findViewById(R.id.refresh_layout);
        coverImage         = (ImageView) findViewById(R.id.book_detail_iv_cover);
        titleView          = (TextView) findViewById(R.id.book_detail_tv_title);
        authorView         = (TextView) findViewById(R.id.book_detail_tv_author);
        TextView typeView         = (TextView) findViewById(R.id.book_detail_tv_type);
        TextView wordCountView    = (TextView) findViewById(R.id.book_detail_tv_word_count);
        TextView updateView       = (TextView) findViewById(R.id.book_detail_tv_lately_update);
        chaseButton        = (TextView) findViewById(R.id.book_list_tv_chase);
        readButton         = (TextView) findViewById(R.id.book_detail_tv_read);
        followerCountView  = (TextView) findViewById(R.id.book_detail_tv_follower_count);
        retentionView      = (TextView) findViewById(R.id.book_detail_tv_retention);
        dayWordCountView   = (TextView) findViewById(R.id.book_detail_tv_day_word_count);
        briefView          = (TextView) findViewById(R.id.book_detail_tv_brief);
        recommendTitleView = (TextView)findViewById(R.id.book_list_tv_recommend_book_list);
        recommendRecyclerView     = (RecyclerView)findViewById(R.id.book_detail_rv_recommend_book_list);

        bannerContainer = findViewById(R.id.fl_banner_container);
        bannerContainer.setVisibility(View.GONE);

        // 创建横幅广告 View
        adView = new AdView(this);
        // 设置广告 Id
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // 将 BannerView 加到容器中
        bannerContainer.addView(adView);
        // 设置广告大小
        adView.setAdSize(App.instance.getBannerAdSize());
        // 设置广告收益回调
        adView.setOnPaidEventListener(new CompletionBinding(AdPosition.BANNER_DETAIL,"ca-app-pub-0000000000000000/0000000000"));

        // Further setup is handed to App.instance.runWhenReady as a WxDetailRunnable with code 0.
        App.instance.runWhenReady(new WxDetailRunnable(this, 0));
    }

    @Override
    public final void onLoadData() {
        ((BookDetailPresenter) (presenter = createPresenter())).view = this;
        if (DEFAULT_STATE != refreshLayout.status) {
            refreshLayout.setStatus(0);
        }

        // The WxBooksBean is copied into a BooksBean, which the repository lookup and
        // getCollBookBean below use. Two fields carry other data: yesterdayBuy holds the cover
        // drawable resource id as text, and commentCount holds the chapter count.
        BooksBean booksBean = new BooksBean();
        booksBean.setId(wxBook.getBid());
        booksBean.setBookName(wxBook.getBookname());
        booksBean.setCatId(wxBook.getChapterid());
        booksBean.setAuthorName(wxBook.getAuthor());
        booksBean.setBookDesc(wxBook.getBookDesc());
        booksBean.setYesterdayBuy("" + wxBook.getDrawable());
        booksBean.setCommentCount("" + wxBook.getChaptercount());

        // The cover is a local drawable: the id stored as text is parsed back, so an id of 42 is
        // stored as "42" and loads resource 42 again. It is resized to 208 by 260 and
        // center-cropped, with placeholder and error images.
        Picasso.get()
                .load(Integer.parseInt(booksBean.getYesterdayBuy()))
                .placeholder(R.drawable.ic_book_loading)
                .resize(208, 260)
                .centerCrop()
                .error(R.drawable.ic_load_error)
                .into(coverImage);
        titleView.setText(booksBean.getBookName());

        authorView.setText(booksBean.getAuthorName());
        // The follower field shows the chapter count carried in commentCount; the next two labels
        // are fixed text.
        followerCountView.setText(booksBean.getCommentCount());
        retentionView.setText("经典"); //留存率
        dayWordCountView.setText("完结");

        String briefCon = booksBean.getBookDesc();
        if (StringUtils.isNotEmpty(briefCon)) {
            // Entities and line breaks are normalised. For example, "a&nbsp;b<br/>c" becomes
            // "a\t\tb\n\rc". &quot; and &lt; are dropped entirely. A null or empty description
            // shows as "".
            briefCon = briefCon.replace("&nbsp;", "\t\t");
            briefCon = briefCon.replace("&quot;", "");
            briefCon = briefCon.replace("&lt;", "");
            briefCon = briefCon.replace("&#12288;", "\t\t");
            briefCon = briefCon.replace("<br/>", "\n\r");
            briefCon = briefCon.replace("<br />", "\n\r");
            briefCon = briefCon.replace("&mdash;", "\t\t");
        } else {
            briefCon = "";
        }
        briefView.setText(briefCon);

        // A shelf entry found by id marks the book as collected. The read button gets the
        // start-reading text first, and in that case it is then overwritten with the keep-reading
        // text.
        collBook = BookRepository.getInstance().getCollBook(booksBean.getId());
        String readStr = StringUtils.convert(getResources().getString(R.string.nb_book_detail_start_read));
        readButton.setText(readStr);
        if (collBook != null) {
            isCollected = true;
            String chaseString = getResources().getString(R.string.nb_book_detail_give_up);
            chaseString = StringUtils.convert(chaseString);
            chaseButton.setText(chaseString);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_common_gray_corner);
            chaseButton.setBackground(drawable);
            Drawable drawable3=ContextCompat.getDrawable(this,R.drawable.ic_book_list_delete);
            chaseButton.setCompoundDrawablesWithIntrinsicBounds(drawable3,null, null, null);
            readButton.setText(StringUtils.getString(R.string.read_keep_go_on));
        } else {
            // Not on the shelf: collBook is built from the displayed book, and the chase button
            // gets the chase-update text.
            collBook = booksBean.getCollBookBean();
            String chaseString = getResources().getString(R.string.nb_book_detail_chase_update);
            chaseString = StringUtils.convert(chaseString);
            chaseButton.setText(chaseString);
        }

        // Once every view is filled, a layout still at the default status moves to status 1.
        if (refreshLayout != null && DEFAULT_STATE == refreshLayout.status) {
            refreshLayout.setStatus(1);
        }

        // Recommendations come from BookAssetLoader. With four or more books, four are drawn at
        // random, and each drawn index is removed from the source list, so later draws cannot
        // repeat it. For example, 10 loaded books give 4 picks and leave 6 in the source list.
        // With fewer than four, the list is kept as loaded.
        ArrayList<BooksBean> recommendBooks = BookAssetLoader.loadBooks(this);
        if (StringUtils.isEmpty(recommendBooks)) {
            recommendBooks = new ArrayList<>();
        } else if (4 <= recommendBooks.size()) {
            // 随机挑选四本推荐书籍
            ArrayList<BooksBean> picked = new ArrayList<>();
            Random random = new Random();
            for (int i = 0; i < 4; i++) {
                int index = random.nextInt(recommendBooks.size());
                BooksBean book = recommendBooks.get(index);
                if (!picked.contains(book)) {
                    picked.add(book);
                }
                recommendBooks.remove(index);
            }
            recommendBooks = picked;
        }

        // 去掉自己
        BooksBean self = null;
        // The current book is matched by comparing its bid with each id, so getBid must be
        // non-null, and only one matching entry is removed. If one of four picks is this book,
        // three are shown.
        for (BooksBean book : recommendBooks) {
            if (wxBook.getBid().equals(book.getId())) {
                self = book;
            }
        }
        if (self != null) {
            recommendBooks.remove(self);
        }

        // When nothing is left, only the title view is hidden.
        if (recommendBooks.isEmpty()) {
            // 隐藏书单布局
            recommendTitleView.setVisibility(View.GONE);
        } else {
            // 设置数据
            recommendAdapter = new BookShelfDataHolder(2);
            recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recommendRecyclerView.addItemDecoration(new GridSpaceDecoration(this));
            recommendRecyclerView.setAdapter(recommendAdapter);
            recommendAdapter.setItems(recommendBooks);

            // Item clicks go to a ViewActionHandler bound to this activity with code 4.
            recommendAdapter.itemClickListener = new ViewActionHandler(this, 4);
        }

        // Once every view is filled, a WxDetailRunnable with code 1 runs on a new thread off the
        // UI thread.
        new Thread(new WxDetailRunnable(this, 1)).start();
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        // The toolbar argument is not used; the title is set on the support action bar.
        getSupportActionBar()
                .setTitle(StringUtils.getString(R.string.title_bar_book_detail));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The AdView is paused here and resumed in onResume, in step with the activity.
        if (adView != null) adView.pause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
            // adView.resume() runs on every resume. Once resumeCount reaches 5, the counter is reset
            // and a fresh ad request is made.
            if (resumeCount >= 5) {
                resumeCount = 0;
                // 刷新广告
                loadAd();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onInitArguments reads first, so the book survives recreation.
        outState.putSerializable("extra_book", wxBook);
    }

}
