/*
 * Success flag, code and message shared by subclasses such as BookDetailBean.
 */
package com.solvonex.novel.model.bean;

public class BaseBean {
    public boolean ok;

    public String code;
    public String msg;  // 消息
}
