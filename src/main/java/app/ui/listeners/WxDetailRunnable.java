/*
 * Runnable for the book detail screen: action 0 loads its ad, and any other action unpacks the
 * book's bundled zip into the book directory. An extraction failure is printed and logged, then
 * swallowed, so whoever runs this gets no signal that it failed.
 */
package app.ui.listeners;

import android.util.Log;

import app.books.BookAssetLoader;
import app.storage.StorageConstants;

import com.solvonex.novel.ui.activity.WxBookDetailActivity;

public final class WxDetailRunnable implements Runnable {
    public final int action;
    public final WxBookDetailActivity activity;

    public WxDetailRunnable(WxBookDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        WxBookDetailActivity wxBookDetailActivity = this.activity;
        switch (action) {
            case 0: {
                int state = WxBookDetailActivity.DEFAULT_STATE;
                wxBookDetailActivity.loadAd();
                return;
            }
            default: {
                int state = WxBookDetailActivity.DEFAULT_STATE;
                wxBookDetailActivity.getClass();
                try {
                    // The asset is named bid plus .zip and unpacks to StorageConstants.BOOK_DIR
                    // followed by the bid. For example, bid 123 reads 123.zip into BOOK_DIR plus
                    // 123.
                    BookAssetLoader.extractZip(wxBookDetailActivity, wxBookDetailActivity.wxBook.getBid() + ".zip", StorageConstants.BOOK_DIR + wxBookDetailActivity.wxBook.getBid());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("WxBookDetailActivity", e.toString());
                    return;
                }
            }
        }
    }
}
