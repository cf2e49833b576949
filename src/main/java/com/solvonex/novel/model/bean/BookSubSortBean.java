/*
 * Parcelable pair of a major category name and its list of minor category names, rebuilt from a
 * Parcel through CREATOR.
 */
package com.solvonex.novel.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookSubSortBean implements Parcelable {
	//主分类
	private String major;
	//子分类
	private List<String> mins;

	/**
	 * Reads in the same order writeToParcel writes: the string, then the string list. Changing one
	 * order without the other would misalign the fields.
	 */
	public BookSubSortBean(Parcel in) {
		major = in.readString();
		mins = in.createStringArrayList();
	}

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(major);
		dest.writeStringList(mins);
	}

	public static final Creator<BookSubSortBean> CREATOR = new Creator<BookSubSortBean>() {
		@Override
		public BookSubSortBean createFromParcel(Parcel in) {
			return new BookSubSortBean(in);
		}

		@Override
		public BookSubSortBean[] newArray(int size) {
			return new BookSubSortBean[size];
		}
	};

	public String getMajor() {
		return major;
	}

	public List<String> getMins() {
		return mins;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setMins(List<String> mins) {
		this.mins = mins;
	}
}
