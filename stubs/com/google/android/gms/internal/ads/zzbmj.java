// Stand-in for a Mobile Ads SDK internal interface (zzbmj).
package com.google.android.gms.internal.ads;

public interface zzbmj {
}
