/*
 * Shows a confirm-or-cancel prompt built from the prompt layout, with a message and a button text,
 * and reports the choice to a DialogActionListener. The listener and message come through the
 * constructor and the button text through the arguments. Only the message is saved across
 * recreation, so a rebuilt prompt has no listener. Cancel always closes the prompt, while confirm
 * closes it only when there is no listener to report to.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.share2.LayoutIds;
import app.share2.ResourceIds;
import app.share2.StyleIds;
import app.util.LogLabels;

public class PromptDialogFragment extends androidx.fragment.app.DialogFragment
{
    /**
     * An empty message is replaced by the default photos message; a fragment rebuilt by the system
     * takes it from its saved state.
     */
    private String message;
    /**
     * Not saved in onSaveInstanceState, so it is null in a prompt rebuilt by the system.
     */
    private DialogActionListener listener;

    public PromptDialogFragment()
    {
    }

    public PromptDialogFragment(DialogActionListener listener, String message)
    {
        this.listener = listener;
        this.message = message;
    }

    /**
     * With a listener, the prompt stays open and closing it is left to the listener; without one,
     * the prompt just closes.
     */
    private void onConfirmClicked(View v)
    {
        if (listener != null)
        {
            listener.onConfirm("PromptDialog");
        }
        else
        {
            dismiss();
        }
    }

    private void onCancelClicked(View v)
    {
        if (listener != null)
        {
            listener.onCancel("PromptDialog");
        }
        dismiss();
    }

    public static PromptDialogFragment newInstance(
            DialogActionListener listener, String message, String buttontxt)
    {
        Bundle args = new Bundle();
        // Read back in onCreateDialog; the message goes into a field instead.
        args.putString("buttontxt", buttontxt);
        PromptDialogFragment fragment = new PromptDialogFragment(listener, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back in onCreateDialog only when the message field is null there.
        outState.putString("message", message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(
                getContext(), StyleIds.dialogTheme);

        View v = LayoutInflater.from(getContext()).inflate
                (LayoutIds.promptLayout, null, false);
        builder.setView(v);
        TextView messageText = v.findViewById(ResourceIds.promptMessage);
        // Null when no message was given, as in a rebuilt prompt; a missing saved value falls back
        // to "", which then selects the default photos text.
        if (message == null)
        {
            message = savedInstanceState != null ? savedInstanceState.getString("message", "") : "";
        }
        if (!message.equals(""))
        {
            messageText.setText(message);
        }
        else
        {
            messageText.setText(LogLabels.getCreatedMessage("photos"));
        }
        Button promptButton = v.findViewById(ResourceIds.promptButton);
        TextView promptCancel = v.findViewById(ResourceIds.promptCancel);
        // Used only when the fragment has no arguments; newInstance always sets them, so its
        // prompts show the button text that was passed in.
        String buttonTxt = " See it in CysaTro";
        if (getArguments() != null)
        {
            buttonTxt = getArguments().getString("buttontxt");
        }
        promptButton.setText(buttonTxt);
        promptButton.setOnClickListener((View)->
        {
            onConfirmClicked(View);
        });
        promptCancel.setOnClickListener((View)->
        {
            onCancelClicked(View);
        });

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState)
    {

        // Inflates a separate copy of the prompt layout; the message and buttons the user sees are
        // wired on the view built in onCreateDialog.
        return LayoutInflater.from(getContext()).inflate
                (LayoutIds.promptLayout, container, false);
    }
}
