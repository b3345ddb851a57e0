/*
 * Mutable request body that Gson turns into JSON by field name. The three strings start empty and
 * the two lists start null. A request sent before the setters run therefore carries empty strings
 * and leaves both lists out, since Gson skips nulls by default. The nested classes have no
 * getters; their fields reach the server only through that serialization.
 */
package com.base.gamification.api.model;

import java.util.List;

/**
 * Request body of ListGames, ExecuteEvent and the terms call: the keyword names the call, and the
 * query parameters and search filters carry its values.
 */
public final class ExecuteRequest {
    private String requestId = "";
    private String timestamp = "";
    private String keyword = "";
    private List<QueryParams> queryParams;
    private List<SearchFilter> searchFilter;

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final List<QueryParams> getQueryParams() {
        return this.queryParams;
    }

    public final List<SearchFilter> getSearchFilter() {
        return this.searchFilter;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setQueryParams(List<QueryParams> queryParams) {
        this.queryParams = queryParams;
    }

    public final void setSearchFilter(List<SearchFilter> searchFilter) {
        this.searchFilter = searchFilter;
    }

    /**
     * A named value. Note the argument order: the value comes first.
     */
    public static final class QueryParams {
        private final String value;
        private final String name;

        /**
         * Takes the value first: new QueryParams("5", "count") serializes as
         * {"value":"5","name":"count"}.
         */
        public QueryParams(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * A filter on one field. Unlike QueryParams, the name comes first.
     */
    public static final class SearchFilter {
        private final String name;
        private final String value;

        /**
         * Here the name comes first: new SearchFilter("count", "5") gives
         * {"name":"count","value":"5"}.
         */
        public SearchFilter(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
