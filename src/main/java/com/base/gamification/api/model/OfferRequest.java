/*
 * Mutable request holder carrying a game id, a milestone number and a map of headers. Both ints
 * start at 0 and headers starts as null, so a caller must set the map before reading entries from
 * it.
 */
package com.base.gamification.api.model;

import java.util.HashMap;

public final class OfferRequest {
    private int gameId;
    private HashMap<String, String> headers;
    private int milestone;

    public final int getGameId() {
        return this.gameId;
    }

    public final HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public final int getMilestone() {
        return this.milestone;
    }

    public final void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public final void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public final void setMilestone(int milestone) {
        this.milestone = milestone;
    }
}
