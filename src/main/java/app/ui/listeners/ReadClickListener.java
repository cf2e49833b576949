/*
 * Click handler for the reader's controls, one per action. Action 0 opens the chapter drawer at
 * the current chapter, 1 opens the settings dialog, and 2 and 3 step to the previous or next
 * chapter. Action 4 toggles night mode, 5 opens the book's detail screen, and any other value acts
 * as back. Chapter steps go through the activity's BookPageLoader and then bring the drawer list's
 * highlight in line with its current chapter.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter.ChapterListAdapter;
import app.books.BookAssetLoader;
import loader.BookPageLoader;
import app.page.Page;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wx.WxBooksBean;

import java.util.HashMap;

public final class ReadClickListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;

    public ReadClickListener(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ReadActivity readActivity = this.activity;
        switch (action) {
            case 0:
                // setSelection scrolls the list to the current chapter's row, and is only called
                // when the list has rows.
                if (readActivity.chapterAdapter.getCount() > 0) {
                    readActivity.categoryListView.setSelection(readActivity.readController.currentChapter);
                }
                readActivity.toggleMenu(true);
                DrawerLayout drawerLayout = readActivity.drawerLayout;
                // The chapter list is the start drawer; without it this throws.
                View drawer = readActivity.categoryListView;
                if (drawer != null) {
                    drawerLayout.openDrawer(drawer);
                    return;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity " + "START");
                }
            case 1:
                boolean loaded = ReadActivity.isLoadedFromRecord;
                readActivity.toggleMenu(false);
                readActivity.settingDialog.show();
                return;
            case 2: {
                BookPageLoader readController = readActivity.readController;
                // Chapter 0 has no previous chapter, so the click does nothing there. If
                // parsePrevChapter fails, the reader shows an empty Page instead of keeping the
                // old one.
                if (readController.currentChapter - 1 >= 0) {
                    readController.currentPage = readController.parsePrevChapter() ? readController.getPage(0) : new Page();
                    readController.pageView.drawPage(false);
                    ChapterListAdapter chapterAdapter = readActivity.chapterAdapter;
                    // selectedPosition is copied from the loader after the move, so the drawer
                    // highlights the chapter now shown.
                    chapterAdapter.selectedPosition = readActivity.readController.currentChapter;
                    chapterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 3: {
                BookPageLoader readController = readActivity.readController;
                // This mirrors the previous branch: the last index has no next chapter. For
                // example, with 10 chapters a click at index 9 is ignored.
                if (readController.currentChapter + 1 < readController.chapterList.size()) {
                    readController.currentPage = readController.parseNextChapter() ? readController.getPage(0) : new Page();
                    readController.pageView.drawPage(false);
                    ChapterListAdapter chapterAdapter = readActivity.chapterAdapter;
                    chapterAdapter.selectedPosition = readActivity.readController.currentChapter;
                    chapterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 4:
                if (readActivity.isNightMode) {
                    readActivity.isNightMode = false;
                } else {
                    readActivity.isNightMode = true;
                }
                // The flipped flag is passed to the page loader first, and then the activity's own
                // views and the banner styling are refreshed to match.
                readActivity.readController.setNightMode(readActivity.isNightMode);
                readActivity.updateNightModeView();
                readActivity.applyBannerStyle();
                return;
            case 5:
                CollBookBean collBookBean = readActivity.collBook;
                HashMap resCache = BookAssetLoader.resCache;
                WxBooksBean wxBooksBean = new WxBooksBean();
                wxBooksBean.setBid(collBookBean.get_id());
                wxBooksBean.setBookname(collBookBean.getTitle());
                wxBooksBean.setAuthor(collBookBean.getAuthor());
                wxBooksBean.setBookDesc(collBookBean.getShortIntro());
                // The cover value is parsed as an int and stored as the drawable; a non-numeric
                // cover throws NumberFormatException. The chapter count is sent as a string built
                // from the size of the loaded chapter list, and the book travels under the extra
                // key extra_book.
                wxBooksBean.setDrawable(Integer.parseInt(collBookBean.getCover()));
                wxBooksBean.setChaptercount("" + collBookBean.getBookChapterList().size());
                int state = WxBookDetailActivity.DEFAULT_STATE;
                Intent intent = new Intent(readActivity, WxBookDetailActivity.class);
                intent.putExtra("extra_book", wxBooksBean);
                readActivity.startActivity(intent);
                return;
            default:
                // Back: close the settings dialog, then the drawer, else offer to add to the shelf.
                Dialog dialog = readActivity.settingDialog;
                // A null dialog or drawer counts as closed, so when neither is open the
                // add-to-shelf dialog is shown.
                if (dialog == null || !dialog.isShowing()) {
                    DrawerLayout layout = readActivity.drawerLayout;
                    if (layout == null || !layout.isDrawerOpen(GravityCompat.START)) {
                        readActivity.showAddToShelfDialog();
                    } else {
                        readActivity.drawerLayout.closeDrawers();
                    }
                } else {
                    readActivity.settingDialog.dismiss();
                }
                return;
        }
    }
}
