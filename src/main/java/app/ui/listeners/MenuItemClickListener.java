/*
 * Handles the two entries of a shelf book's long-press menu: the first opens a confirm dialog, the
 * second publishes a BookHolder for the book on the shared PublishSubject held by ObjectWrapper.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.solvonex.novel.ObjectWrapper;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.wuxia02.R;

import app.event.BookHolder;
import app.home.tabs.BookshelfFragment;
import app.home.tabs.DeleteBookDialogListener;

import io.reactivex.subjects.PublishSubject;

/**
 * The long-press menu of a shelf book (R.array.nb_menu_local_book_simple): item 0 asks
 * to delete the book, with a checkbox for its local file; item 1 removes it from the shelf
 * through the delete event.
 */
public final class MenuItemClickListener implements DialogInterface.OnClickListener {

    public final BookshelfFragment fragment;
    public final CollBookBean book;

    public MenuItemClickListener(BookshelfFragment fragment, CollBookBean book, int code) {
        this.fragment = fragment;
        this.book = book;
    }

    /**
     * which is the tapped menu position, counted from 0.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                // A fresh checkbox is made for each dialog; DeleteBookDialogListener receives it
                // together with the fragment and the book.
                CheckBox checkBox = new CheckBox(fragment.getContext());
                checkBox.setText(R.string.nb_book_delete_file);
                // Cancel has a null listener, so it only closes the dialog.
                new AlertDialog.Builder(fragment.getContext())
                        .setTitle(R.string.nb_book_delete_title)
                        .setView(checkBox)
                        .setPositiveButton(R.string.lang_dialog_ok, new DeleteBookDialogListener(fragment, checkBox, book))
                        .setNegativeButton(R.string.lang_dialog_cancel, null)
                        .show();
                break;
            }
            // The removal itself is left to whatever subscribes to that subject.
            case 1:
                ((PublishSubject) ObjectWrapper.getInstance().delegate).onNext(new BookHolder(book));
                break;
            // Other positions do nothing.
            default:
                break;
        }
    }
}
