package com.torlanix.data.model.login;

/** The member the auth cookie names. */
public class LoginMember {
    /**
     * Filled from the member call's response; the names match its keys.
     */
    public long memberCode;
    public String userId;
}
