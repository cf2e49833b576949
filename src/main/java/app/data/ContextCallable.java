package app.data;

import android.content.Context;

import java.util.concurrent.Callable;

import app.books.BookAssetLoader;

/**
 * Background load that needs only the application context.
 * code 1: the bundled book list of the book mall.
 */
public final class ContextCallable implements Callable {

    public final Context context;

    public ContextCallable(Context context, int code) {
        this.context = context;
    }

    @Override
    public Object call() {
        // code 1 is the only load; a null list reaches the subscriber as an error
        return BookAssetLoader.getBooks(context);
    }
}
