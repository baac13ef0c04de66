/*
 * Sends a verification code to an email address and reports the outcome through a success or
 * failure callback.
 */
package app.auth2;

public interface EmailVerifier {
   void sendCode(EmailVerifier.VerifierCallback callback, String email);

   public interface VerifierCallback {
      void onSuccess();

      void onFailure();
   }
}
