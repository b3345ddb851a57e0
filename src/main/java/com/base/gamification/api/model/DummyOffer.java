/*
 * Holds a reward id and title, set once by the constructor; either may be null, as nothing checks
 * them.
 */
package com.base.gamification.api.model;

/**
 * The offer behind one segment of the wheel: a reward, or a blank that carries the no-reward id.
 */
public final class DummyOffer {
    private final String rewardId;
    private final String rewardTitle;

    public DummyOffer(String rewardId, String rewardTitle) {
        this.rewardId = rewardId;
        this.rewardTitle = rewardTitle;
    }

    public final String getRewardId() {
        return this.rewardId;
    }

    public final String getRewardTitle() {
        return this.rewardTitle;
    }
}
