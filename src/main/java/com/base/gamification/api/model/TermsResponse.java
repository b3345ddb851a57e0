/*
 * Response shape for terms and conditions: request id, timestamp, response code and response
 * description, plus a ResponseDetail holding a list of TNCcondition id and text pairs. The
 * top-level fields are final, and the constructor sets the strings to empty and creates the detail
 * object, so getResponseDetail never returns null. The condition list inside that object can still
 * be edited through its getter or replaced through its setter.
 */
package com.base.gamification.api.model;

import java.util.ArrayList;

public final class TermsResponse {
    private final String requestId;
    private final String respCode;
    private final String respDesc;
    private final TermsResponse.ResponseDetail responseDetail;
    private final String timestamp;

    public TermsResponse() {
        this.requestId = "";
        this.timestamp = "";
        this.respCode = "";
        this.respDesc = "";
        this.responseDetail = new TermsResponse.ResponseDetail();
    }

    public final TermsResponse.ResponseDetail getResponseDetail() {
        return this.responseDetail;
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

    public static final class ResponseDetail {
        /**
         * Starts empty; setTncConditionsDTOs swaps in the given list without copying it.
         */
        private ArrayList<TermsResponse.ResponseDetail.TNCcondition> tncConditionsDTOs = new ArrayList<>();

        public final ArrayList<TermsResponse.ResponseDetail.TNCcondition> getTncConditionsDTOs() {
            return this.tncConditionsDTOs;
        }

        public final void setTncConditionsDTOs(ArrayList<TermsResponse.ResponseDetail.TNCcondition> tncConditionsDTOs) {
            this.tncConditionsDTOs = tncConditionsDTOs;
        }

        /**
         * Each condition starts with an empty id and empty terms, which can be filled in afterward
         * through its setters.
         */
        public static final class TNCcondition {
            private String id;
            private String terms;

            public TNCcondition() {
                this.id = "";
                this.terms = "";
            }

            public final String getId() {
                return this.id;
            }

            public final String getTerms() {
                return this.terms;
            }

            public final void setId(String id) {
                this.id = id;
            }

            public final void setTerms(String terms) {
                this.terms = terms;
            }
        }
    }
}
