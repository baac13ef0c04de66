/*
 * Dialog that runs one fingerprint flow chosen by a FingerprintMode and shows the state its
 * presenter reports. The static new*Instance methods pack the mode, username and encrypted
 * password into arguments and show the fragment. onCreateDialog rebuilds the credentials, asks the
 * app component for the matching presenter, attaches itself and wires the views. Lifecycle calls
 * drive the presenter: resume in onResume, pause in onStop and destroy in onPause. Outcomes reach
 * the host through FingerprintListener, which the host context must implement.
 */
package fingerprint2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.share2.Colors;
import app.share2.LayoutIds;
import app.share2.ResourceIds;
import app.share2.Styles;

import com.cysatro.vrsitetour.application.App;

import fingerprint.Credentials;

public class FingerprintDialogFragment extends DialogFragment implements FingerprintView, View.OnClickListener {
   private Button primaryButton;
   private Button secondaryButton;
   private FingerprintPresenterContract presenter;
   private CheckBox checkBox;
   private TextView statusText;
   /**
    * Set from the host context in onAttach and cleared by dismissDialog, so no callbacks reach the
    * host after closing.
    */
   private FingerprintListener listener;
   /**
    * Presenter hint, shown again each time the status is reset.
    */
   private String message;
   private ConstraintLayout layoutMain;
   private ConstraintLayout layoutError;

   public static DialogFragment newActivateInstance(AppCompatActivity activity, Credentials credentials) {
      return newInstance(activity, FingerprintMode.SETTINGS_ACTIVATE_FINGERPRINT, credentials);
   }

   public static DialogFragment newDeactivateInstance(AppCompatActivity activity) {
      // Deactivation carries no credentials, so empty strings fill the arguments.
      return newInstance(activity, FingerprintMode.SETTINGS_DEACTIVATE_FINGERPRINT, Credentials.create("", ""));
   }

   /**
    * Returns null and shows nothing when activity is null; otherwise the returned fragment is
    * already shown under an empty tag.
    */
   private static DialogFragment newInstance(AppCompatActivity activity, FingerprintMode mode, Credentials credentials) {
      DialogFragment fragment = null;
      if (activity != null) {
         Bundle b = new Bundle();
         b.putSerializable("fingerprint_mode_key", mode);
         b.putString("username_key", credentials.getUsername());
         b.putString("password_key", credentials.getEncryptedPassword());
         fragment = new FingerprintDialogFragment();
         ((FingerprintDialogFragment)fragment).setArguments(b);
         ((FingerprintDialogFragment)fragment).show(activity.getSupportFragmentManager(), "");
      }

      return fragment;
   }

   public static DialogFragment newLoginEncryptInstance(AppCompatActivity activity, Credentials credentials) {
      return newInstance(activity, FingerprintMode.LOGIN_ENCRYPT_PASSWORD, credentials);
   }

   public static DialogFragment newLoginOfflineInstance(AppCompatActivity activity) {
      return newInstance(activity, FingerprintMode.LOGIN_ONLINE_OFFLINE_DECRYPT, Credentials.create("", ""));
   }

   public void onPause() {
      super.onPause();
      // The presenter exists only after onCreateDialog has run, hence the null check.
      if (this.presenter != null) {
         this.presenter.destroy();
      }

   }

   public void onCredentialsConfirmed(Credentials credentials) {
      if (this.listener != null) {
         this.listener.onCredentialsReady(credentials);
      }

   }

   public void onFingerprintCancelled() {
      if (this.listener != null) {
         this.listener.onFingerprintCancelled();
      }

   }

   public void showError(String error) {
      if (this.getContext() != null) {
         int color = ContextCompat.getColor(this.getContext(), Colors.error);
         this.statusText.setTextColor(color);
         this.statusText.setText(error);
      }

   }

   public void showToast(String message) {
      Context context = this.getContext();
      if (context != null) {
         Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      }

   }

   /**
    * A host context that does not implement FingerprintListener makes this cast throw
    * ClassCastException.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.listener = (FingerprintListener)context;
   }

   public boolean isCheckBoxChecked() {
      return this.checkBox.isChecked();
   }

   /**
    * Notifies the host once and then drops the listener, so later onRetry, onFingerprintCancelled
    * or onCredentialsConfirmed calls are ignored.
    */
   public void dismissDialog() {
      this.dismiss();
      if (this.listener != null) {
         this.listener.onDialogClosed();
         this.listener = null;
      }

   }

   public void onResume() {
      super.onResume();
      // Uses the presenter assigned in onCreateDialog, which the framework runs before the
      // fragment resumes.
      this.presenter.resume(this);
   }

   public void showErrorLayout() {
      this.layoutMain.setVisibility(View.GONE);
      this.layoutError.setVisibility(View.VISIBLE);
   }

   /**
    * The cancel text maps to cancel, the secondary button to onSkip and the primary button to
    * onConfirm.
    */
   public void onClick(View view) {
      if (view.getId() == ResourceIds.cancelText) {
         this.presenter.cancel();
      } else if (view.getId() == this.secondaryButton.getId()) {
         this.presenter.onSkip();
      } else if (view.getId() == this.primaryButton.getId()) {
         this.presenter.onConfirm();
      }

   }

   public Dialog onCreateDialog(Bundle savedInstanceState) {
      super.onCreateDialog(savedInstanceState);
      Bundle args = this.getArguments();
      // The dialog can only be built from the arguments written by newInstance; without them it
      // throws.
      if (args == null) {
         throw new IllegalArgumentException("Fingerprint dialog fragment args is null");
      } else {
         FingerprintMode mode = (FingerprintMode)args.getSerializable("fingerprint_mode_key");
         String password = args.getString("password_key");
         String username = args.getString("username_key");
         Credentials credentials = Credentials.create(username, password);
         // Credentials go into a CredentialsHolder so the component can hand them to presenters
         // that need them.
         FingerprintComponent fingerprintComponent = App.getInstance().getAppComponent().fingerprintModule().fingerprintComponent(new CredentialsHolder(credentials));
         if (mode == FingerprintMode.LOGIN_ENCRYPT_PASSWORD) {
            this.presenter = fingerprintComponent.loginEncryptPresenter();
         } else if (mode == FingerprintMode.LOGIN_DECRYPT_PASSWORD) {
            this.presenter = fingerprintComponent.loginDecryptPresenter();
         } else if (mode == FingerprintMode.LOGIN_ONLINE_OFFLINE_DECRYPT) {
            this.presenter = fingerprintComponent.loginOfflinePresenter();
         } else if (mode == FingerprintMode.SETTINGS_ACTIVATE_FINGERPRINT) {
            this.presenter = fingerprintComponent.activatePresenter();
         } else if (mode == FingerprintMode.SETTINGS_DEACTIVATE_FINGERPRINT) {
            this.presenter = fingerprintComponent.deactivatePresenter();
         }

         // The hint is read here because resetStatus below displays it.
         this.message = this.presenter.getHint();
         Context context = this.getContext();
         if (context == null) {
            throw new NullPointerException("Context is null");
         } else {
            Dialog dialog = new Dialog(context, Styles.dialogTheme);
            this.presenter.attach(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(LayoutIds.fingerprintDialog);
            dialog.setCanceledOnTouchOutside(false);
            this.layoutMain = (ConstraintLayout)dialog.findViewById(ResourceIds.mainLayout);
            this.statusText = (TextView)dialog.findViewById(ResourceIds.statusText);
            TextView cancelText = (TextView)dialog.findViewById(ResourceIds.cancelText);
            this.checkBox = (CheckBox)dialog.findViewById(ResourceIds.checkBox);
            // Only the login-encrypt flow shows the checkbox, whose state the presenter's cancel
            // reads before disabling fingerprint.
            if (mode != FingerprintMode.LOGIN_ENCRYPT_PASSWORD) {
               this.checkBox.setVisibility(View.GONE);
            }

            this.statusText.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            // Needs statusText and message set above; it shows the hint in the normal color.
            this.resetStatus();
            this.layoutError = (ConstraintLayout)dialog.findViewById(ResourceIds.errorLayout);
            this.primaryButton = (Button)dialog.findViewById(ResourceIds.primaryButton);
            this.secondaryButton = (Button)dialog.findViewById(ResourceIds.secondaryButton);
            this.primaryButton.setOnClickListener(this);
            this.secondaryButton.setOnClickListener(this);
            return dialog;
         }
      }
   }

   public void resetStatus() {
      if (this.getContext() != null) {
         int color = ContextCompat.getColor(this.getContext(), Colors.normal);
         this.statusText.setTextColor(color);
         this.statusText.setText(this.message);
      }

   }

   public void showWarning(String error) {
      if (this.getContext() != null) {
         // Uses the success color, since the presenter shows its confirmation text through this
         // method.
         int color = ContextCompat.getColor(this.getContext(), Colors.success);
         this.statusText.setTextColor(color);
         this.statusText.setText(error);
      }

   }

   /**
    * Maps to the listener's onAuthFailed. Presenters call it before dismissDialog, which would
    * otherwise drop the listener.
    */
   public void onRetry() {
      if (this.listener != null) {
         this.listener.onAuthFailed();
      }

   }

   public void onStop() {
      super.onStop();
      // Pairs with the resume call in onResume.
      this.presenter.pause();
   }
}
