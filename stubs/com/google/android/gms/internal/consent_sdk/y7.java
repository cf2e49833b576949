// Stand-in for the consent SDK's Provider interface.
package com.google.android.gms.internal.consent_sdk;

public interface y7 {
    Object zzb();
}
