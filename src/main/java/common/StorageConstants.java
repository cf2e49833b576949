package common;

/**
 * The book folder under the name the reader uses; see app.storage.StorageConstants.
 */
public final class StorageConstants {

    public static final String BOOK_CACHE_PATH = app.storage.StorageConstants.BOOK_DIR;
}
