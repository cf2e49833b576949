// Stand-in for the Mobile Ads SDK's HSDP deep-link service wrapper.
package com.google.android.gms.ads.internal.client.hsdp;

public final class HsdpDeepLinkServiceWrapper {
}
