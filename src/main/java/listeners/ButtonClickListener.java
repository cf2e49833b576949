/*
 * Handles clicks on the book detail screen. Each instance is bound to one activity and one action
 * code, and reads and writes that activity's public fields (briefView, chaseButton, collBook,
 * isCollected), so the shelf state and the chase button's look change together.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wuxia02.R;

import app.util.StringUtils;

/**
 * Buttons of the book detail: 0 expands or collapses the brief, 1 adds the book to the shelf or
 * removes it, 2 opens the reader (request 1).
 */
public final class ButtonClickListener implements View.OnClickListener {

    // lines of the collapsed brief, as the layout sets them
    public static final int BRIEF_LINES = 4;

    /**
     * The screen whose views and book state each click reads and changes; the listener holds it
     * for as long as the view holds the listener.
     */
    public final WxBookDetailActivity activity;
    /**
     * Chooses the switch branch in onClick; any value other than 0 or 1 falls to the default
     * branch.
     */
    public final int action;

    public ButtonClickListener(WxBookDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        WxBookDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                TextView briefView = activity.briefView;
                // The toggle compares the current maximum with BRIEF_LINES. A maximum of 4 becomes
                // Integer.MAX_VALUE, and any other value, including unlimited, goes back to 4.
                briefView.setMaxLines(briefView.getMaxLines() == BRIEF_LINES ? Integer.MAX_VALUE : BRIEF_LINES);
                return;
            }
            case 1: {
                TextView chaseButton = activity.chaseButton;
                // isCollected decides the direction. The repository call comes first, then text,
                // background and icon are swapped, and the flag is flipped last, so the next click
                // undoes this one.
                if (activity.isCollected) {
                    BookRepository.getInstance().deleteCollBook(activity.collBook);
                    chaseButton.setText(StringUtils.convert(activity.getResources().getString(R.string.nb_book_detail_chase_update)));
                    chaseButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_common_green_corner));
                    chaseButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_book_list_add), null, null, null);
                    activity.isCollected = false;
                } else {
                    BookRepository.getInstance().saveCollBook(activity.collBook);
                    chaseButton.setText(StringUtils.convert(activity.getResources().getString(R.string.nb_book_detail_give_up)));
                    chaseButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_common_gray_corner));
                    chaseButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_book_list_delete), null, null, null);
                    activity.isCollected = true;
                }
                return;
            }
            // Any action other than 0 and 1 opens the reader with the book and its current shelf
            // flag, so the reader knows whether the book is already on the shelf.
            default: {
                Intent intent = new Intent(activity, ReadActivity.class);
                intent.putExtra("extra_coll_book", activity.collBook);
                intent.putExtra("extra_is_collected", activity.isCollected);
                // The activity receives the reader's result under request code 1.
                activity.startActivityForResult(intent, 1);
                return;
            }
        }
    }
}
