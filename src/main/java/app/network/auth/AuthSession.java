/*
 * Auth state for network calls, kept in a TokenStorage plus a fixed extra token given at creation.
 * Token getters and setters pass straight through to the storage, and buildHeaders reads the
 * storage again on every call to assemble request headers. setHeaders pulls an authorization value
 * out of a header map and stores it as the user token.
 */
package app.network.auth;

import app.api.HeaderProvider;

import java.util.HashMap;
import java.util.Map;

public class AuthSession implements AuthTokenStore, HeaderProvider {
   private final String extraAuthToken;
   private final TokenStorage tokenStorage;

   private AuthSession(TokenStorage tokenStorage, String extraAuthToken) {
      this.tokenStorage = tokenStorage;
      this.extraAuthToken = extraAuthToken;
   }

   public static AuthSession create(TokenStorage tokenStorage, String extraAuthToken) {
      return new AuthSession(tokenStorage, extraAuthToken);
   }

   private static void setExpirationOf(TokenStorage storage, long timestamp) {
      storage.setExpirationTime(timestamp);
   }

   private static void setResourceAuthTokenOf(TokenStorage storage, String token) {
      storage.setResourceAuthToken(token);
   }

   private static void setUserAuthTokenOf(TokenStorage storage, String token) {
      storage.setUserAuthToken(token);
   }

   /**
    * Builds a new map each call: Authorization carries the user token, X-Authorization the extra
    * token and resource_token the resource token, each only when present; e.g. a null user token,
    * no extra token and resource token "abc" yield just resource_token=abc.
    */
   public Map buildHeaders() {
      HashMap headers = new HashMap();
      if (this.tokenStorage.getUserAuthToken() != null) {
         headers.put("Authorization", this.tokenStorage.getUserAuthToken());
      }

      String extraToken = this.extraAuthToken;
      if (extraToken != null) {
         headers.put("X-Authorization", extraToken);
      }

      // An empty resource token is left out rather than sent as an empty header.
      if (!this.tokenStorage.getResourceAuthToken().isEmpty()) {
         headers.put("resource_token", this.tokenStorage.getResourceAuthToken());
      }

      return headers;
   }

   public String getAuthHeaderName() {
      return "Authorization";
   }

   public Map getHeaders() {
      return this.buildHeaders();
   }

   public String getResourceAuthToken() {
      return this.tokenStorage.getResourceAuthToken();
   }

   public String getResourceTokenKey() {
      return "resource_token";
   }

   public String getUserAuthToken() {
      return this.tokenStorage.getUserAuthToken();
   }

   public void setExpirationTime(long timestamp) {
      setExpirationOf(this.tokenStorage, timestamp);
   }

   public void setResourceAuthToken(String token) {
      setResourceAuthTokenOf(this.tokenStorage, token);
   }

   public void setUserAuthToken(String token) {
      setUserAuthTokenOf(this.tokenStorage, token);
   }

   /**
    * A null map, or one with neither key, leaves the stored user token unchanged; header values
    * are cast to String.
    */
   public void setHeaders(Map headers) {
      if (headers != null) {
         String authToken = null;
         String key = "authorization";
         if (headers.containsKey(key)) {
            authToken = (String) headers.get(key);
         }
         // the capitalised header wins when both are present
         key = "Authorization";
         if (headers.containsKey(key)) {
            authToken = (String) headers.get(key);
         }
         if (authToken != null) {
            setUserAuthToken(authToken);
         }
      }
   }

   public long getExpirationTime() {
      return tokenStorage.getExpirationTime();
   }

   public String getExtraAuthHeaderName() {
      return "X-Authorization";
   }
}
