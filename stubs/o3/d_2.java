// Stand-in for com.google.android.gms.common.Feature (Play services base, not served).
package o3;

public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
