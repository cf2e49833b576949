/*
 * Plain holder for one recommended book entry, with a getter and setter per field. It has no logic
 * of its own and neither validates nor converts values.
 */
package com.solvonex.novel.model.bean;

public class BillBookBean {
    private String _id; //推荐书籍 ID
    private String author; //推荐书籍作者
    private int banned;
    private String cat;
    private String cover;
    private int latelyFollower; //追书人数
    /**
     * Kept as a string, unlike the double retention ratio that BooksBean passes to CollBookBean,
     * so any parsing is left to the caller.
     */
    private String retentionRatio; //留存率
    private String shortIntro;
    private String site;
    private String title;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getBanned() {
        return banned;
    }

    public void setBanned(int banned) {
        this.banned = banned;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public String getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(String retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * The accessor names keep the underscore of the _id field.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
