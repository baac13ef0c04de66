/*
 * Actions the dialog forwards to its presenter from setup and button clicks.
 */
package fingerprint2;

import presenter.Presenter;

interface FingerprintPresenterContract extends Presenter {
   void cancel();

   String getHint();

   void onConfirm();

   void onSkip();
}
