/*
 * Runs the whole deletion synchronously inside the dialog click. The which argument is ignored, so
 * every button this listener is set on deletes. The repository is updated before the adapter list,
 * and the adapter's observers are notified last so the shelf redraws without the book.
 */
package app.home.tabs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.wuxia02.R;

import java.io.File;

import app.util.StringUtils;

/**
 * Confirms deletion of a shelf book. When the checkbox is ticked, the cover file is deleted too.
 * Both branches remove the book and its reading record from the repository, then from the list.
 */
public final class DeleteBookDialogListener implements android.content.DialogInterface.OnClickListener {

    public final BookShelfHost fragment;
    public final CheckBox checkBox;
    public final CollBookBean book;

    public DeleteBookDialogListener(BookShelfHost fragment, CheckBox checkBox, CollBookBean book) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ticked branch also wraps the work in a progress dialog that is shown and dismissed
        // within this same call.
        if (checkBox.isChecked()) {
            ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
            progressDialog.setMessage(StringUtils.getString(R.string.going_book_delete));
            progressDialog.show();

            // getCover() is used as a file path; the exists check skips missing files, and the
            // boolean from delete() is ignored, so a failed delete does not stop the remaining
            // steps.
            File file = new File(book.getCover());
            if (file.exists()) {
                file.delete();
            }
            BookRepository.getInstance().deleteCollBook(book);
            // The reading record is removed by the book's _id rather than by the bean.
            BookRepository.getInstance().deleteBookRecord(book.get_id());
            // List removal matches by equals on the bean and removes only the first match.
            fragment.adapter.books.remove(book);
            fragment.adapter.observable.notifyChanged();
            progressDialog.dismiss();
        } else {
            // Same steps as above, without touching the cover file or showing progress.
            BookRepository.getInstance().deleteCollBook(book);
            BookRepository.getInstance().deleteBookRecord(book.get_id());
            fragment.adapter.books.remove(book);
            fragment.adapter.observable.notifyChanged();
        }
    }
}
