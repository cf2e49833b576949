/*
 * Holds one book's listing and reading-position data as a mutable, serializable bean, filled
 * through a no-argument constructor and setters. No setter validates or converts its input, so
 * unset strings stay null and unset numbers stay zero. Score, chapter count and word count are
 * kept as text, so any arithmetic on them needs parsing by the caller.
 */
package com.solvonex.novel.wx;

import java.io.Serializable;

public class WxBooksBean implements Serializable {
    private int drawable;
    private String bid;
    private String bookname;
    private String author;
    private String score;
    private String bookDesc;
    /**
     * Stored as given; no range such as 0 to 1 is enforced.
     */
    private float progress;
    private String chapterid;
    private String chaptername;
    /**
     * Held as a String, so a value like 120 must be parsed before it is compared or summed.
     */
    private String chaptercount;
    private String wordCount;
    private int pos;

    /**
     * Leaves every field at its default: null strings, 0 for drawable and pos, and 0.0 for
     * progress.
     */
    public WxBooksBean() {
    }

    public int getDrawable() {
        return drawable;
    }

    public String getBid() {
        return bid;
    }

    public String getBookname() {
        return bookname;
    }

    public String getAuthor() {
        return author;
    }

    public String getScore() {
        return score;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setScore(String score) {
        this.score = score;
    }
    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Any float is accepted, including negative values or NaN.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getChaptercount() {
        return chaptercount;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setChaptercount(String chaptercount) {
        this.chaptercount = chaptercount;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public int getPos() {
        return pos;
    }

    /**
     * pos has no bounds check; a negative value is stored unchanged.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

}
