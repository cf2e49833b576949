package app.storage;

import com.solvonex.novel.App;

import java.io.File;

/**
 * Where the bundled books are extracted: one folder per book id under the app's files directory,
 * holding the chapter index "<bid>.json" and one "<chapter name>.nb" text file per chapter. The
 * paths end with a separator, since callers append the book id directly.
 */
public final class StorageConstants {

    public static final String BOOK_DIR = App.instance.getFilesDir().getAbsolutePath() + File.separator + "books" + File.separator;

    public static final String bookCachePath = BOOK_DIR;
}
