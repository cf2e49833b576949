// Stand-in for the Mobile Ads SDK's RewardItem (com.google.android.gms.ads.rewarded.RewardItem).
package com.google.android.gms.ads.rewarded;

/**
 * This is a class here, while the SDK's RewardItem is an interface.
 */
public final class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
