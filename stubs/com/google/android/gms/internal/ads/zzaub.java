// Stand-in for a Mobile Ads SDK internal value type (zzaub).
package com.google.android.gms.internal.ads;

public final class zzaub {
}
