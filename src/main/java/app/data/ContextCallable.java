package app.data;

import android.content.Context;

import java.util.concurrent.Callable;

import app.books.BookAssetLoader;

/**
 * Background load that needs only the application context: the bundled book list of the book
 * mall.
 */
public final class ContextCallable implements Callable {

    public final Context context;

    public ContextCallable(Context context, int code) {
        this.context = context;
    }

    @Override
    public Object call() {
        // A null list reaches the subscriber as an error
        return BookAssetLoader.getBooks(context);
    }
}
