/*
 * Lists Wi-Fi ScanResult entries by SSID in a RecyclerView. Tapping a row passes that ScanResult
 * to the ScanResultListener and then calls the dismiss listener. setDismissListener must be called
 * before any tap, or onResultClicked throws NullPointerException. getResults returns the same list
 * the adapter displays.
 */
package app.adapters;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.WifiNetworksDialog;
import app.network.WifiConnector2;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

public class WifiScanAdapter extends RecyclerView.Adapter {
	/**
	 * Raw list; each element is cast to ScanResult in bindItem.
	 */
	List results;
	WifiConnector2.ScanResultListener resultListener;
	WifiNetworksDialog.DismissListener dismissListener;

	public WifiScanAdapter(List results,
						   WifiConnector2.ScanResultListener resultListener
	) {
		this.results = results;
		this.resultListener = resultListener;
	}

	/**
	 * The chosen result is delivered before dismissal, so the listener receives it while the
	 * dialog is still open.
	 */
	private void onResultClicked(ScanResult scanResult, View view) {
		resultListener.onResultChosen(scanResult);
		dismissListener.onDismiss();
	}
	public List getResults(){
		return this.results;
	}

	public void bindItem(WifiScanViewHolder holder, final int position) {
		final ScanResult scanResult = (ScanResult)results.get(position);
		final String ssid = scanResult.SSID;
		holder.ssidText.setText(ssid);

		// The listener captures the ScanResult at bind time, so a recycled row is rebound with the
		// item at its new position.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View it) {
				onResultClicked(scanResult, it);
			}
		});
	}

	@Override
	public WifiScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_scan_result_list_item, parent, false);
		return new WifiScanViewHolder(view);
	}

	public void setDismissListener(WifiNetworksDialog.DismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so an adapter built with null shows no rows instead of
		// throwing.
		return results != null && results.size() > 0? results.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindItem((WifiScanViewHolder)holder, position);
	}
}
