/*
 * Holds one book and returns display text through StringUtils.convert, with the description first
 * passed through HtmlUtils.clean. It also turns itself into a CollBookBean. getCollBookBean builds
 * that CollBookBean once from the current fields and caches it, so later setter calls do not reach
 * the cached copy unless it is replaced through setCollBookBean. getVisitCount and getWordCount
 * supply values for empty counts so the conversion has numbers to parse.
 */
package com.solvonex.novel.model.bean;

import com.solvonex.novel.wuxia02.R;

import builder.StringBuilders;

import html.HtmlUtils;

import app.util.StringUtils;

public class BooksBean {

    private String id;       // 书籍id
    private String commentCount;  //总评论数
    private String bookDesc;      //内容简介
    private String updateTime;
    private String score;         //书籍评分
    private String lastIndexUpdateTime;
    private String lastIndexId;
    private String lastIndexName; //最后一章名称
    private String catName;       //标签名称
    private String bookName;
    private String catId;         //标签id
    private String picUrl;        //封面图片
    private String isVip;
    private String wordCount;
    private String createTime;
    private String bookStatus;
    private String visitCount;   //点击量、访问量
    private String authorName;
    private String status;

    private String yesterdayBuy;


    public String getAuthorName() {
        return StringUtils.convert(authorName);
    }

    public String getBookDesc() {
        return StringUtils.convert(HtmlUtils.clean(bookDesc));
    }

    public String getBookName() {
        return StringUtils.convert(bookName);
    }

    public String getCatName() {
        return StringUtils.convert(catName);
    }

    public String getLastIndexName() {
        return StringUtils.convert(lastIndexName);
    }

    /**
     * Maps fields onto a new CollBookBean. The cover comes from yesterdayBuy rather than picUrl,
     * hasCp is always true, and the retention ratio is fixed at 66.6. Integer.parseInt throws
     * NumberFormatException if the visit or word count holds non-integer text such as "12.5".
     */
    public CollBookBean createCollBookBean() {
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(getId());
        collBook.setTitle(getBookName());
        collBook.setAuthor(getAuthorName());
        collBook.setShortIntro(getBookDesc());
        collBook.setCover(getYesterdayBuy());
        collBook.setHasCp(true);
        collBook.setLatelyFollower(Integer.parseInt(getVisitCount()));
        collBook.setRetentionRatio(Double.parseDouble("66.6"));
        collBook.setUpdated(getLastIndexUpdateTime());
        collBook.setChaptersCount(Integer.parseInt(getWordCount()));
        collBook.setLastChapter(getLastIndexName());
        return collBook;
    }


    public String getBookStatus() {
        // Only the exact string "1" maps to the finished label 已完结; null or any other value gives
        // the ongoing label 连载中.
        return "1".equals(bookStatus) ? "已完结" : "连载中";  // 连载状态：1 为完结
    }

    public String getCatId() {
        return catId;
    }

    private CollBookBean collBookBean;

    public CollBookBean getCollBookBean() {
        // Built on the first call and reused afterwards. Setting it to null through
        // setCollBookBean makes the next call rebuild it from the current fields.
        if (collBookBean == null) {
            collBookBean = createCollBookBean();
        }
        return collBookBean;
    }


    public String getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getLastIndexId() {
        return lastIndexId;
    }

    public String getLastIndexUpdateTime() {
        return lastIndexUpdateTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVisitCount() {
        if (StringUtils.isEmpty(visitCount)) {
            // Fills an empty count with a random value and stores it, so repeated calls agree.
            // Math.random() * 8998 truncates to 0..8997; adding 1001 gives 1001..9998.
            visitCount = String.valueOf((int) (Math.random() * 8998) + 1001);
        }
        return visitCount;

    }

    public String getWordCount() {
        // Returns "0" for an empty count without storing it, so createCollBookBean parses 0 for
        // the chapter count.
        if (StringUtils.isEmpty(wordCount)) {
            return "0";
        }
        return wordCount;
    }

    public String getYesterdayBuy() {
        return yesterdayBuy;
    }

    public BooksBean() {
        // Every new instance starts with yesterdayBuy built by StringBuilders.appendIntAndString
        // from the loading drawable id and an empty string. createCollBookBean uses it as the
        // cover unless setYesterdayBuy replaces it.
        yesterdayBuy = StringBuilders.appendIntAndString(new StringBuilder(), R.drawable.ic_book_loading, "");
    }


    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCollBookBean(CollBookBean collBookBean) {
        this.collBookBean = collBookBean;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLastIndexId(String lastIndexId) {
        this.lastIndexId = lastIndexId;
    }

    public void setLastIndexName(String lastIndexName) {
        this.lastIndexName = lastIndexName;
    }

    public void setLastIndexUpdateTime(String lastIndexUpdateTime) {
        this.lastIndexUpdateTime = lastIndexUpdateTime;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public void setYesterdayBuy(String yesterdayBuy) {
        this.yesterdayBuy = yesterdayBuy;
    }
}
