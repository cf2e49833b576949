/*
 * Finishes a book deletion when its RxJava stream emits: the holder's book is taken out of the
 * host adapter's list, the adapter's observers are told the data changed, and the progress dialog
 * passed in is closed.
 */
package app.home.tabs;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.event.BookHolder;

import io.reactivex.functions.Consumer;

public final class DeleteBookConsumer implements Consumer<com.solvonex.novel.model.local.Void> {

    public final BookShelfHost fragment;
    public final BookHolder holder;
    public final ProgressDialog dialog;

    public DeleteBookConsumer(BookShelfHost fragment, BookHolder holder, ProgressDialog dialog) {
        this.fragment = fragment;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void accept(com.solvonex.novel.model.local.Void aVoid) {
        // remove(Object) drops the first equal entry and does nothing if the book is already gone.
        fragment.adapter.books.remove(holder.book);
        fragment.adapter.observable.notifyChanged();
        Dialog dialog = this.dialog;
        // Only a dialog still on screen is dismissed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
