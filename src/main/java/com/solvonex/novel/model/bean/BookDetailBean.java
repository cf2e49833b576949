/*
 * Adds one BooksBean in data to the ok, code and msg fields inherited from BaseBean.
 */
package com.solvonex.novel.model.bean;

public class BookDetailBean extends BaseBean {

    private BooksBean data;

    public BooksBean getData() {
        return data;
    }

    public void setData(BooksBean data) {
        this.data = data;
    }
}
