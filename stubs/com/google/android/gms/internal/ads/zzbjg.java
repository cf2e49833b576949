// Stand-in for the Mobile Ads SDK's flag registry (zzbjg); zznh is one flag.
package com.google.android.gms.internal.ads;

public final class zzbjg {
    public static final zzbjg zznh = new zzbjg();
}
