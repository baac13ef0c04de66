/*
 * Provides the credentials held in a CredentialsHolder as an injectable dependency.
 */
package fingerprint2;

import fingerprint.Credentials;

import injection.Factory;
import injection.Preconditions;

public final class LoginDecryptFactory implements Factory<Credentials> {
   private final CredentialsHolder holder;

   public LoginDecryptFactory(CredentialsHolder holder) {
      this.holder = holder;
   }

   /**
    * Reads the holder on each call, returning the credentials the dialog built from its arguments.
    */
   public Credentials get() {
      return provideCredentials(this.holder);
   }

   /**
    * Static entry point that wraps a holder in a factory.
    */
   public static LoginDecryptFactory create(CredentialsHolder holder) {
      return new LoginDecryptFactory(holder);
   }

   /**
    * The holder's credentials pass through Preconditions.checkNotNullFromProvides before being
    * returned.
    */
   public static Credentials provideCredentials(CredentialsHolder holder) {
      return (Credentials)Preconditions.checkNotNullFromProvides(holder.getCredentials());
   }
}
