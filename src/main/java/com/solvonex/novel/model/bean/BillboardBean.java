/*
 * Describes one ranking list entry: a title, an optional type, an int cover id, month and total
 * rank strings, and a collapse flag. Each constructor sets a different subset of fields and leaves
 * the rest at null, 0 or false.
 */
package com.solvonex.novel.model.bean;

public class BillboardBean {
	//榜Id
	private String _id;
	private String title;
	private String type;
	private String monthRank;
	private String totalRank;
	private int coverId;

	/**
	 * Read by isCollapse and changed by setCollapse; every constructor leaves it false.
	 */
	private boolean collapse;

	public BillboardBean( String title) {
		this.title = title;
	}

	public BillboardBean( String title, int coverId) {
		this.title = title;
		this.coverId = coverId;
	}

	public BillboardBean( String type, String title, int coverId) {
		this.type = type;
		this.title = title;
		this.coverId = coverId;
	}

	public int  getCover() {
		return coverId;
	}

	public String getMonthRank() {
		return monthRank;
	}

	public String getTitle() {
		return title;
	}

	public String getTotalRank() {
		return totalRank;
	}

	public String getType() {
		return type;
	}

	public String get_id() {
		return _id;
	}

	public boolean isCollapse() {
		return collapse;
	}

	public void setCollapse(boolean collapse) {
		this.collapse = collapse;
	}

	public void setCover(int cover) {
		this.coverId = cover;
	}

	public void setMonthRank(String monthRank) {
		this.monthRank = monthRank;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalRank(String totalRank) {
		this.totalRank = totalRank;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
