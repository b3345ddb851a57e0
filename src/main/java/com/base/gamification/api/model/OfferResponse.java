/*
 * Response shape listing reward offers, with a remaining-chances string and the usual request id,
 * timestamp and response code fields. The constructor sets every string to empty and the offer
 * list to a new empty list, and no method here reassigns them afterward.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

public final class OfferResponse {
    private final String chancesRemaining;
    private final ArrayList<OfferResponse.Offers> offers;
    private final String requestId;
    private final String respCode;
    private final String respDesc;
    private final String timestamp;

    public OfferResponse() {
        this.requestId = "";
        this.timestamp = "";
        this.respCode = "";
        this.respDesc = "";
        this.chancesRemaining = "";
        this.offers = new ArrayList<>();
    }

    public final String getChancesRemaining() {
        return this.chancesRemaining;
    }

    /**
     * Returns the live list, so offers a caller adds through this getter become part of this
     * response. Each Offers entry cannot be changed once it is constructed.
     */
    public final ArrayList<OfferResponse.Offers> getOffers() {
        return this.offers;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getRespCode() {
        return this.respCode;
    }

    public final String getRespDesc() {
        return this.respDesc;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public static final class Offers {
        private final String rewardId;
        private final String rewardTitle;
        private final boolean defaultReward;

        public Offers(String rewardId, String rewardTitle, boolean defaultReward) {
            this.rewardId = rewardId;
            this.rewardTitle = rewardTitle;
            this.defaultReward = defaultReward;
        }

        public final boolean getDefaultReward() {
            return this.defaultReward;
        }

        public final String getRewardId() {
            return this.rewardId;
        }

        public final String getRewardTitle() {
            return this.rewardTitle;
        }
    }
}
