// Stand-in for Play Core's parcel helper; sentinel is read to load the class.
package util;

public final class ParcelCompat {
    public static int sentinel;
}
