/*
 * Declares the operations on stored OAuth tokens, addressed by ZUID and type: fetching one or a
 * list, inserting, updating and deleting.
 */
package app.auth.storage;

import java.util.ArrayList;

public interface TokenDao {

    void deleteByZuid(String zuid);

    ArrayList getTokens(String zuid, String type);

    OAuthToken getToken(String zuid, String type);

    void insertToken(OAuthToken iamOAuthTokens);

    void deleteByZuidAndType(String zuid, String type);

    void updateToken(long expiry, String token, String scopes, String zuid, String type);
}
