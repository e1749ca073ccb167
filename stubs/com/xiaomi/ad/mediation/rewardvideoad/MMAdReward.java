// Stand-in for the reward that a watched MiMo reward video grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final int count;

    MMAdReward(int count) {
        this.count = count;
    }
}
