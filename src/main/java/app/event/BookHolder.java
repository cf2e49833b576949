package app.event;

import com.solvonex.novel.model.bean.CollBookBean;

/**
 * The "delete this shelf book" event, posted on ObjectWrapper.getInstance()'s subject.
 */
public final class BookHolder {

    public final CollBookBean book;

    public BookHolder(CollBookBean book) {
        this.book = book;
    }
}
