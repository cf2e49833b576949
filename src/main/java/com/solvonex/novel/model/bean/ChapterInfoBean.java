/*
 * Holds a chapter title and its text.
 */
package com.solvonex.novel.model.bean;

public class ChapterInfoBean {

    private String bookIndexCount;
    // 章节内容
    private String lastBookContent;
    private String title;

    /**
     * The body accessors read and write the lastBookContent field.
     */
    public String getBody() {
        return lastBookContent;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.lastBookContent = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
