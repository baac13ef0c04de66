/*
 * Wraps the credentials rebuilt from dialog arguments so the component can inject them.
 */
package fingerprint2;

import fingerprint.Credentials;

public class CredentialsHolder {
   private final Credentials credentials;

   CredentialsHolder(Credentials credentials) {
      this.credentials = credentials;
   }

   Credentials getCredentials() {
      return this.credentials;
   }
}
