/*
 * Lists scanned networks from a WifiScanAdapter handed in at construction, and gives that adapter
 * this dialog's dismiss so the adapter can close it.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WifiScanAdapter;

import com.cysatro.sitemapcamcontrolcenter.R;

public class WifiNetworksDialog extends DialogFragment {

    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates through
     * the no-arg constructor has no adapter.
     */
    private WifiScanAdapter networkAdapter;

    public WifiNetworksDialog() {
    }

    public WifiNetworksDialog(WifiScanAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without an adapter, for example after such a recreation, the dialog closes at once.
        if (networkAdapter == null) {
            dismiss();
            return;
        }
        TextView titleTextView = v.findViewById(R.id.title_tv);
        // With an empty result list only the title changes; the empty list is still attached.
        if (networkAdapter.getResults().size() <= 0) {
            titleTextView.setText("No cameras available");
        }
        networkAdapter.setDismissListener(this::dismiss);
        RecyclerView wifiRV = v.findViewById(R.id.wifi_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        wifiRV.setLayoutManager(layoutManager);
        wifiRV.setAdapter(networkAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_of_wifi_networks_dialog_fragment, container, false);
    }

    public static WifiNetworksDialog newInstance(WifiScanAdapter adapter) {
        // The arguments bundle stays empty; the adapter travels only through the constructor.
        Bundle args =  new Bundle();
        WifiNetworksDialog dialog = new WifiNetworksDialog(adapter);
        dialog.setArguments(args);
        return dialog;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
