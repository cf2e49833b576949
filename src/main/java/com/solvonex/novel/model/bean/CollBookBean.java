/*
 * Book record carried two ways. CollBookBeanDao reads and writes the thirteen scalar fields
 * through the full constructor and the setters, and a Parcel carries the same thirteen in the same
 * order. The chapter list is attached separately with setBookChapters and goes through neither
 * path, so a restored or unparceled book starts with none.
 */
package com.solvonex.novel.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A book on the shelf. Stored by CollBookBeanDao; the chapter list is loaded from the book's
 * chapter index and is not stored.
 */
public class CollBookBean implements Parcelable {

    /**
     * Primary key of the COLL_BOOK_BEAN table; the DAO's hasKey is false while it is null.
     */
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    // the cover drawable id as text
    private String cover;
    private boolean hasCp;
    private int latelyFollower;
    private double retentionRatio;
    private String updated;
    private String lastRead;
    private int chaptersCount;
    private String lastChapter;
    /**
     * Only the no-arg constructor keeps this true; the full constructor and the Parcel take the
     * given value.
     */
    private boolean isUpdate = true;

    /**
     * Null until set or first read; it is never written to the database or the Parcel.
     */
    private List<BookChapterBean> bookChapterList;

    public CollBookBean() {
    }

    /**
     * The argument order is the order CollBookBeanDao.readEntity passes its cursor columns and the
     * order the Parcel constructor reads, so the three must change together.
     */
    public CollBookBean(String _id, String title, String author, String shortIntro, String cover,
                        boolean hasCp, int latelyFollower, double retentionRatio, String updated,
                        String lastRead, int chaptersCount, String lastChapter, boolean isUpdate) {
        this._id = _id;
        this.title = title;
        this.author = author;
        this.shortIntro = shortIntro;
        this.cover = cover;
        this.hasCp = hasCp;
        this.latelyFollower = latelyFollower;
        this.retentionRatio = retentionRatio;
        this.updated = updated;
        this.lastRead = lastRead;
        this.chaptersCount = chaptersCount;
        this.lastChapter = lastChapter;
        this.isUpdate = isUpdate;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean getHasCp() {
        return hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public double getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    // The chapters are not stored with the book: unset, the list is empty.
    public List<BookChapterBean> getBookChapters() {
        // Creating the list lazily means callers never get null; after setBookChapters(null) the
        // next call installs a fresh empty list.
        if (bookChapterList == null) {
            bookChapterList = new ArrayList<>();
        }
        return bookChapterList;
    }

    public List<BookChapterBean> getBookChapterList() {
        return getBookChapters();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the book.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapterList = bookChapters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        // The flag travels as one byte, 1 for true and 0 for false; the Parcel constructor turns
        // any nonzero byte back into true.
        dest.writeByte(hasCp ? (byte) 1 : (byte) 0);
        dest.writeInt(latelyFollower);
        dest.writeDouble(retentionRatio);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeByte(isUpdate ? (byte) 1 : (byte) 0);
    }

    protected CollBookBean(Parcel in) {
        // Java evaluates arguments left to right, so these reads run in the exact order
        // writeToParcel wrote: five strings, a byte, an int, a double, two strings, an int, a
        // string and a byte. Reordering either side shifts every later value.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readByte() != 0, in.readInt(), in.readDouble(), in.readString(),
                in.readString(), in.readInt(), in.readString(), in.readByte() != 0);
    }

    /**
     * Android rebuilds the bean through this public static field; newArray only sizes an array of
     * nulls.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel source) {
            return new CollBookBean(source);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
