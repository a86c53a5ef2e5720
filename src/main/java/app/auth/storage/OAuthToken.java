package app.auth.storage;

/*
 * OAuthToken.java
 **********************************************************************************
 * This class stores the token details of the table for an user
 *              
 **********************************************************************************
 */ 
public final class OAuthToken {
    public String token;

    public String zuid;

    public String scopes;

    public String type;

    /**
     * Primitive, so never null; an unset value is 0 when written.
     */
    public long expiry;
}
