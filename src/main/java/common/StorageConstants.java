package common;

/**
 * The folder the books are extracted to, as the reader and page loader read it; the same as
 * app.storage.StorageConstants.BOOK_DIR.
 */
public final class StorageConstants {

    public static final String BOOK_CACHE_PATH = app.storage.StorageConstants.BOOK_DIR;
}
