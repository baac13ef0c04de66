/*
 * Supplies one presenter per dialog flow; the dialog fragment picks among them by its
 * FingerprintMode.
 */
package fingerprint2;

public interface FingerprintComponent {
   EnableTouchIdPresenter activatePresenter();

   FingerprintActivatePresenter loginEncryptPresenter();

   LoginEncryptPresenter loginDecryptPresenter();

   LoginDecryptPresenter loginOfflinePresenter();

   DisableTouchIdPresenter deactivatePresenter();
}
