// Stand-in for the Mobile Ads SDK's VideoOptions parcel (zzfl).
package v2;

public final class j3_2 {
    public j3_2(o2.z_2 options) {
    }
}
