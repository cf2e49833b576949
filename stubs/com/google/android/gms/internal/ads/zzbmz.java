// Stand-in for the Mobile Ads SDK's media-view delegate (zzbmz).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbmz {
    // setMediaViewImageScaleType, with the scale type wrapped as an IObjectWrapper
    void zzdC(Object scaleType) throws RemoteException;
}
