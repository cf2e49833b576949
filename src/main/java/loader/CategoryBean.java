package loader;

/**
 * One chapter of the book being read. Its text is in BOOK_CACHE_PATH + bookId + "/" + title + ".nb".
 */
public class CategoryBean {
    public String bookId;
    public String chapterId;
    public String title;
    public long start;
    public long end;
}
