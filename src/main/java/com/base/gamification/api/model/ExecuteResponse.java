/*
 * Read-only shape that Gson fills from the backend's JSON, nested as responseObject, then
 * displayDetails, then imageList, each one a list. Gson builds these classes through their
 * no-argument constructors. A field missing from the JSON therefore keeps its initial value: an
 * empty string, an empty list or zero.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

/**
 * Response of ExecuteEvent and ExecuteGame. The first response object carries the reward drawn,
 * the chances left and what to show for it.
 */
public final class ExecuteResponse {
    private String respCode = "";
    private String respDesc = "";
    /**
     * Empty rather than null when the JSON leaves it out, unless the JSON sends an explicit null.
     * Reading the first element of an empty list fails with IndexOutOfBoundsException.
     */
    private ArrayList<ResponseObject> responseObject = new ArrayList<>();

    public final String getRespCode() {
        return this.respCode;
    }

    public final String getRespDesc() {
        return this.respDesc;
    }

    public final ArrayList<ResponseObject> getResponseObject() {
        return this.responseObject;
    }

    public static final class ResponseObject {
        private String achievmentId = "";
        /**
         * Text, such as "2", not a number; counting with it needs parsing.
         */
        private String chancesRemaining = "";
        /**
         * 0 when the JSON has no rewardType.
         */
        private int rewardType;
        private ArrayList<DisplayDetails> displayDetails = new ArrayList<>();

        public final String getAchievmentId() {
            return this.achievmentId;
        }

        public final String getChancesRemaining() {
            return this.chancesRemaining;
        }

        public final int getRewardType() {
            return this.rewardType;
        }

        public final ArrayList<DisplayDetails> getDisplayDetails() {
            return this.displayDetails;
        }

        public static final class DisplayDetails {
            private String description = "";
            private ArrayList<ImageList> imageList = new ArrayList<>();

            public final String getDescription() {
                return this.description;
            }

            public final ArrayList<ImageList> getImageList() {
                return this.imageList;
            }

            public static final class ImageList {
                private String name = "";

                public final String getName() {
                    return this.name;
                }
            }
        }
    }
}
