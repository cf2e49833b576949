// Stand-in for the Mobile Ads SDK's LoadAdError as RewardedAdLoadCallback receives it; the same as o2.o_2.
package aderror;

public final class AdError extends o2.o_2 {
    public AdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
