/*
 * Mutable holder for a game list result: top-level request id, timestamp, response code and
 * response description strings, plus a ResponseDetail that holds a list of Games. Each game has a
 * DisplayDetails, which in turn holds a list of ImageList entries. Every field except the two int
 * counters starts as an empty string, a freshly created nested object or an empty list, so a new
 * instance can be walked down to its image list without null checks. Setters store whatever they
 * receive, including null, and getters hand back the live nested objects and lists, so changes
 * made through them alter this response.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

public final class GameListResponse {
    private String requestId = "";
    private String timestamp = "";
    private String respCode = "";
    private String respDesc = "";
    /**
     * Created eagerly so that getResponseDetail().getGames() returns an empty list rather than
     * null on a new instance. Passing null to setResponseDetail removes that guarantee.
     */
    private ResponseDetail responseDetail = new ResponseDetail();

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getRespCode() {
        return this.respCode;
    }

    public final String getRespDesc() {
        return this.respDesc;
    }

    public final ResponseDetail getResponseDetail() {
        return this.responseDetail;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public final void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public final void setResponseDetail(ResponseDetail responseDetail) {
        this.responseDetail = responseDetail;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static final class ResponseDetail {
        /**
         * getGames returns this exact list, so a caller that adds or removes games changes this
         * instance. setGames replaces the reference without copying, so later edits to the passed
         * list also show up here.
         */
        private ArrayList<Games> games = new ArrayList<>();

        public final ArrayList<Games> getGames() {
            return this.games;
        }

        public final void setGames(ArrayList<Games> games) {
            this.games = games;
        }

        /**
         * One entry of the games list. Its numeric-looking values mix types: availableChances and
         * rewardType are ints that default to 0, while chancesRemaining and availablePoints are
         * strings that default to empty. Any arithmetic on the string values needs parsing and has
         * to cope with the empty default.
         */
        public static final class Games {
            /**
             * Left at 0 when never set, which cannot be told apart from an explicit zero.
             */
            private int availableChances;
            private int rewardType;
            private String achievmentId = "";
            private String achievementType = "";
            private String achievmentStatus = "";
            private String productId = "";
            private String chancesRemaining = "";
            private String availablePoints = "";
            private String gameStatus = "";
            private String executionStatus = "";
            /**
             * Built eagerly like the other defaults, so getDisplayDetails().getImageList() is an
             * empty list on a new game until a setter stores null.
             */
            private DisplayDetails displayDetails = new DisplayDetails();

            public final String getAchievementType() {
                return this.achievementType;
            }

            public final String getAchievmentId() {
                return this.achievmentId;
            }

            public final String getAchievmentStatus() {
                return this.achievmentStatus;
            }

            public final int getAvailableChances() {
                return this.availableChances;
            }

            public final String getAvailablePoints() {
                return this.availablePoints;
            }

            public final String getChancesRemaining() {
                return this.chancesRemaining;
            }

            public final DisplayDetails getDisplayDetails() {
                return this.displayDetails;
            }

            public final String getExecutionStatus() {
                return this.executionStatus;
            }

            public final String getGameStatus() {
                return this.gameStatus;
            }

            public final String getProductId() {
                return this.productId;
            }

            public final int getRewardType() {
                return this.rewardType;
            }

            public final void setAchievementType(String achievementType) {
                this.achievementType = achievementType;
            }

            public final void setAchievmentId(String achievmentId) {
                this.achievmentId = achievmentId;
            }

            public final void setAchievmentStatus(String achievmentStatus) {
                this.achievmentStatus = achievmentStatus;
            }

            public final void setAvailableChances(int availableChances) {
                this.availableChances = availableChances;
            }

            public final void setAvailablePoints(String availablePoints) {
                this.availablePoints = availablePoints;
            }

            public final void setChancesRemaining(String chancesRemaining) {
                this.chancesRemaining = chancesRemaining;
            }

            public final void setDisplayDetails(DisplayDetails displayDetails) {
                this.displayDetails = displayDetails;
            }

            public final void setExecutionStatus(String executionStatus) {
                this.executionStatus = executionStatus;
            }

            public final void setGameStatus(String gameStatus) {
                this.gameStatus = gameStatus;
            }

            public final void setProductId(String productId) {
                this.productId = productId;
            }

            public final void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            /**
             * Text shown for a game, plus its images. All four strings default to empty, and the
             * image list is shared through its getter in the same way as the games list.
             */
            public static final class DisplayDetails {
                private String name = "";
                private String description = "";
                private String language = "";
                private String synonym = "";
                /**
                 * Returned directly by getImageList and replaced without copying by setImageList.
                 */
                private ArrayList<ImageList> imageList = new ArrayList<>();

                public final String getDescription() {
                    return this.description;
                }

                public final ArrayList<ImageList> getImageList() {
                    return this.imageList;
                }

                public final String getLanguage() {
                    return this.language;
                }

                public final String getName() {
                    return this.name;
                }

                public final String getSynonym() {
                    return this.synonym;
                }

                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setImageList(ArrayList<ImageList> imageList) {
                    this.imageList = imageList;
                }

                public final void setLanguage(String language) {
                    this.language = language;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final void setSynonym(String synonym) {
                    this.synonym = synonym;
                }
            }

            /**
             * Declared beside DisplayDetails inside Games rather than inside it, yet it is the
             * element type of DisplayDetails.imageList. Code outside this file must refer to it as
             * GameListResponse.ResponseDetail.Games.ImageList.
             */
            public static final class ImageList {
                private String name = "";
                private String idType = "";

                public final String getIdType() {
                    return this.idType;
                }

                public final String getName() {
                    return this.name;
                }

                public final void setIdType(String idType) {
                    this.idType = idType;
                }

                public final void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
