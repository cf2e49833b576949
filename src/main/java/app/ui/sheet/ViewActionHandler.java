/*
 * Bundles several callback interfaces into one class and chooses the behaviour from the object
 * stored in target and the kind code given at construction. Each callback casts target to the type
 * it needs. So a handler must only be registered where its target matches: a View for
 * onCommitContent, one of the switched screens for onItemAction, a SideSheetBehavior for perform,
 * a BaseToolbarActivity for insets, a BookPageLoader for subscribe and an EventListener for
 * create.
 */
package app.ui.sheet;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.solvonex.novel.AdLoadLifecycleCallbacks;
import com.solvonex.novel.ObjectWrapper;
import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.ui.activity.MineGuessActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxBooksBean;
import com.solvonex.novel.wx.WxReAppBean;

import app.books.BookAssetLoader;
import loader.BookPageLoader;
import loader.ReadMode;
import app.home.tabs.BookShelfFragment;
import app.ui.adapter2.ItemActionListener;
import app.ui.base.BaseToolbarActivity;
import dialog.ReadFragment;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.UnsupportedEncodingException;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import okhttp3.Call;
import okhttp3.EventListener;

import z.n_2;

public final class ViewActionHandler implements AccessibilityViewCommand, SingleOnSubscribe, ItemActionListener, OnApplyWindowInsetsListener, EventListener.Factory, InputConnectionCompat.OnCommitContentListener {
    public final Object target;
    /**
     * kind selects the screen in onItemAction, is passed on as the state in perform and is the
     * argument to fetch in subscribe.
     */
    public final int kind;

    public ViewActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 2: consent gathering at the first activity is over (target AdLoadLifecycleCallbacks),
     * so the ads start.
     */
    public void onConsentFinished() {
        ((AdLoadLifecycleCallbacks) target).app.startAds();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) target;
        // flag bit 1: read permission for the content has to be requested first
        if (Build.VERSION.SDK_INT >= 25
                && (flags & 1)
                != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable linkUri = (Parcelable) inputContentInfo.unwrap();
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", linkUri);
        }
        // The content URI is wrapped in a ClipData with the IME's description, and the wrapper's
        // delegate is cast to ContentInfoCompat.Builder to add the link URI and extras.
        ClipData clip = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        ObjectWrapper payload = new ObjectWrapper(clip, 2);
        Uri linkUri1 = inputContentInfo.getLinkUri();
        ((ContentInfoCompat.Builder) payload.delegate).setLinkUri(linkUri1);
        ((ContentInfoCompat.Builder) payload.delegate).setExtras(opts);
        Object result = ViewCompat.performReceiveContent(view, ((ContentInfoCompat.Builder) payload.delegate).build());
        // performReceiveContent returns whatever part of the payload the view did not consume, so
        // null means it took everything and the commit reports success.
        return result == null;
    }

    @Override
    public void onItemAction(int actionType) {
        // actionType serves as an index into the tapped screen's adapter items, or into ReadMode
        // values for kind 6.
        switch (kind) {
            case 3: {
                MineGuessActivity activity = (MineGuessActivity) target;
                WxReAppBean bean = (WxReAppBean) activity.adapter.items.get(actionType);
                if (bean != null) {

                    // The app's package name fills a Google Play details URL, and
                    // FLAG_ACTIVITY_NEW_TASK is set on the view intent. A null bean at that
                    // position does nothing.
                    String url = String.format("https://play.google.com/store/apps/details?id=%s", bean.getPkg()) ;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                }

                return;
            }
            case 4: {
                WxBookDetailActivity activity = (WxBookDetailActivity) target;
                // The chosen recommendation opens in a new WxBookDetailActivity and the current
                // one finishes, so going back skips the book that was replaced.
                WxBooksBean bean = BookAssetLoader.toWxBook((BooksBean) activity.recommendAdapter.items.get(actionType));
                Intent intent = new Intent(activity, WxBookDetailActivity.class);
                intent.putExtra("extra_book", bean);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 6: {
                ReadFragment fragment = (ReadFragment) target;
                // actionType is taken as an ordinal, e.g. 0 selects the first ReadMode constant,
                // and a value past the end throws ArrayIndexOutOfBoundsException.
                ReadMode mode = ReadMode.values()[actionType];
                fragment.modeHandler.setReadMode(mode);
                return;
            }
            default: {
                // Any kind other than 3, 4 and 6 is treated as a bookshelf tap and starts
                // WxBookDetailActivity from the fragment's activity, which is null while the
                // fragment is detached.
                BookShelfFragment fragment = (BookShelfFragment) target;
                WxBooksBean bean = BookAssetLoader.toWxBook((BooksBean) fragment.adapter.items.get(actionType));
                Context context = fragment.getActivity();
                Intent intent = new Intent(context, WxBookDetailActivity.class);
                intent.putExtra("extra_book", bean);
                context.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        // 1: dragging, 2: settling
        if (kind != 1 && kind != 2) {
            // When p holds a view, an n_2 built with kind either runs at once or, if the parent
            // has a layout pending and the view is attached, is posted to run after that layout.
            // With no view, kind goes straight to behavior.s. The method returns true whenever it
            // does not throw.
            if (behavior.p != null && behavior.p.get() != null) {
                View finalChild = (View) behavior.p.get();
                n_2 settleRunnable = new n_2(kind, 1, behavior);
                ViewParent parent = finalChild.getParent();
                if (parent != null && parent.isLayoutRequested() && finalChild.isAttachedToWindow()) {
                    finalChild.post(settleRunnable);
                } else {
                    settleRunnable.run();
                }
            } else {
                behavior.s(kind);
            }
        } else {
            throw new IllegalArgumentException("STATE_" + (kind == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        BaseToolbarActivity host = (BaseToolbarActivity) target;
        // The top inset goes to the read screen's top app bar, or to the toolbar when there is no
        // such bar, and is dropped if neither exists.
        final androidx.core.graphics.Insets systemWindowInsets = insets.getSystemWindowInsets();
        // Apply the insets paddings to the view.
        AppBarLayout topView = host.findViewById(R.id.read_abl_top_menu);
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(), systemWindowInsets.top, topView.getPaddingRight(), topView.getPaddingBottom());
        } else {
            Toolbar toolbar = host.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setPadding(toolbar.getPaddingLeft(), systemWindowInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            }
        }
        // The root view takes the left, right and bottom insets but not the top, which the bar
        // above has already taken. Returning CONSUMED keeps the insets from reaching child views.
        v.setPadding(systemWindowInsets.left, 0, systemWindowInsets.right, systemWindowInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void subscribe(SingleEmitter e) throws UnsupportedEncodingException {
        // The loader's fetch result for kind becomes the Single's one value. An exception thrown
        // by fetch leaves subscribe, and RxJava delivers it as the Single's error.
        e.onSuccess(((BookPageLoader) target).fetch(kind));
    }

    @Override
    public EventListener create(Call call) {
        // Every Call gets the same listener object, so any state it holds is shared across calls.
        return (EventListener) target;
    }
}
