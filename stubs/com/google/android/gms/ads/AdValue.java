// Stand-in for the Mobile Ads SDK's AdValue (com.google.android.gms.ads.AdValue).
package com.google.android.gms.ads;

/**
 * The SDK's AdValue also carries a precision type.
 */
public final class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
