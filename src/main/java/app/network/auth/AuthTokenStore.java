/*
 * Token access as AuthSession exposes it: header names, the user and resource tokens, and their
 * expiration time.
 */
package app.network.auth;

public interface AuthTokenStore {
   String getAuthHeaderName();

   long getExpirationTime();

   String getExtraAuthHeaderName();

   String getResourceAuthToken();

   String getResourceTokenKey();

   String getUserAuthToken();

   void setExpirationTime(long expirationTime);

   void setResourceAuthToken(String token);

   void setUserAuthToken(String token);

   // The names the resource-token callers use (ResourceTokenManager, the route and player loaders).
   default String getToken() { return getResourceAuthToken(); }

   /**
    * setToken and setResourceToken both write the resource token and the expiry aliases use the
    * expiration time, so implementers supply only the nine abstract methods.
    */
   default void setToken(String token) { setResourceAuthToken(token); }

   default void setResourceToken(String token) { setResourceAuthToken(token); }

   default long getTokenExpiry() { return getExpirationTime(); }

   default void setTokenExpiry(long expiry) { setExpirationTime(expiry); }
}
