/*
 * Holds an id with total, yes and no counts. It is built either empty or all at once, then changed
 * through setters.
 */
package com.solvonex.novel.model.bean;

public class BookHelpfulBean {

	private String _id;
	private int no;
	private int total;
	private int yes;

	public BookHelpfulBean() {}

	/**
	 * Parameters come in the order total, no, yes, which differs from the field order, so
	 * positional calls must follow this signature.
	 */
	public BookHelpfulBean(String _id, int total, int no, int yes) {
		this._id = _id;
		this.total = total;
		this.no = no;
		this.yes = yes;
	}


	public String get_id() {
		return _id;
	}

	public int getNo() {
		return no;
	}

	public int getTotal() {
		return total;
	}

	public int getYes() {
		return yes;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setYes(int yes) {
		this.yes = yes;
	}
}
