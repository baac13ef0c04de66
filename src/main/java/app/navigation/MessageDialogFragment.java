/*
 * Shows a non-cancelable alert with a message and an Ok button, and tells the host activity
 * through DismissListener when the fragment detaches. showMessageDialog stores the text in the
 * fragment arguments, which onCreateDialog reads back; onAttach takes the host as listener, and
 * onDetach calls it once and then drops it.
 */
package app.navigation;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MessageDialogFragment extends androidx.fragment.app.DialogFragment {

    private MessageDialogFragment.DismissListener listener;

    private static String messageTextKey = "message_text_key";

    public interface DismissListener {
        void onDismissed();
    }

    public static androidx.fragment.app.DialogFragment showMessageDialog(
        androidx.appcompat.app.AppCompatActivity activity,
        String messageText
    ) {
        final android.os.Bundle args = new android.os.Bundle();
        // Arguments are kept by the fragment, so the text is still there when the dialog is
        // rebuilt.
        args.putString( MessageDialogFragment.messageTextKey , messageText );
        final androidx.fragment.app.DialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments( args );
        // A finishing activity gets no dialog, yet the unshown fragment is still returned.
        if( ! activity.isFinishing() ) {
            fragment.show( activity.getSupportFragmentManager(), "" );
        }
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs on every detach, which includes dismissal by the Ok button.
        if( this.listener != null ) {
            this.listener.onDismissed();
        }
        this.listener = null;
    }

    @Override
    public void onAttach( final Context context ) {
        super.onAttach( context );
        // The host context must implement DismissListener, or this cast throws ClassCastException.
        this.listener = (DismissListener)context;
    }

    @Override
    public android.app.Dialog onCreateDialog( final android.os.Bundle savedInstanceState ) {
        final AlertDialog.Builder builder = new AlertDialog.Builder( getContext(), app.share2.Theme.alertDialog );
        final android.os.Bundle args = getArguments();
        if( args != null ) {
            builder.setMessage( args.getString( MessageDialogFragment.messageTextKey ) );
        }
        // Back presses and outside taps can't dismiss; only the Ok button does.
        builder.setCancelable( false );
        builder.setPositiveButton( "Ok", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick( final android.content.DialogInterface dialog, int which ) {
                dialog.dismiss();
            }
        } );
        return builder.create();
    }
}
