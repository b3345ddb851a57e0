/*
 * Read-only token holder whose getter names mirror its snake_case fields. The constructor sets all
 * five strings to empty, and nothing here reassigns them. expires_in is kept as a string, so any
 * numeric use of it requires parsing.
 */
package com.base.gamification.api.model;

public final class TokenResponse {
    private final String access_token;
    private final String expires_in;
    private final String refresh_token;
    private final String scope;
    private final String token_type;

    public TokenResponse() {
        this.access_token = "";
        this.refresh_token = "";
        this.scope = "";
        this.token_type = "";
        this.expires_in = "";
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final String getExpires_in() {
        return this.expires_in;
    }

    public final String getRefresh_token() {
        return this.refresh_token;
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getToken_type() {
        return this.token_type;
    }
}
