package app.network.auth;

/**
 * Read and write access to a user token, a resource token and an expiration time.
 */
public interface TokenStorage {
   long getExpirationTime();

   String getResourceAuthToken();

   String getUserAuthToken();

   void setExpirationTime(long expirationTime);

   void setResourceAuthToken(String token);

   void setUserAuthToken(String token);
}
