// Stand-in for a Play services request parcel.
package service;

import android.os.Parcelable;

public interface RequestData extends Parcelable {
}
