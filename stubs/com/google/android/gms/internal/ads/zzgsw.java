// Stand-in for the Mobile Ads SDK's overlay event listener (zzgsw).
package com.google.android.gms.internal.ads;

public interface zzgsw {
}
