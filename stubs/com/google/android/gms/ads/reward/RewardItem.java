// Stand-in for the ad network SDK's reward: its currency and amount.
package com.google.android.gms.ads.reward;

public class RewardItem {

    private final String currency;
    private final int amount;

    RewardItem(String currency, int amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getType() {
        return currency;
    }

    public int getAmount() {
        return amount;
    }
}
