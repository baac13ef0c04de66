/*
 * Callbacks the host context receives from the fingerprint dialog.
 */
package fingerprint2;

import fingerprint.Credentials;

public interface FingerprintListener {
   void onAuthFailed();

   void onCredentialsReady(Credentials credentials);

   void onDialogClosed();

   void onFingerprintCancelled();
}
