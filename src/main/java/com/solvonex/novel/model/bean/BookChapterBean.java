package com.solvonex.novel.model.bean;

/**
 * One entry of a book's chapter index ("Chapter_ID", "ChapterName"). start and end are the
 * chapter's offsets in a single-file book; a book of chapter files leaves them 0.
 */
public class BookChapterBean {

    private String id;
    private String bookId;
    private String title;
    private long start;
    private long end;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
