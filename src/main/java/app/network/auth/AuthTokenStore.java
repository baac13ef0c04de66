package app.network.auth;

/**
 * Read and write access to the auth tokens, their expiry time, and the header names they travel
 * under.
 */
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
}
