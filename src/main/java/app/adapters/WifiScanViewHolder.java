/*
 * Holds the SSID text view, found once in the constructor through bindViews and kept in a public
 * field that WifiScanAdapter fills for each row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

public class WifiScanViewHolder extends RecyclerView.ViewHolder {
	public TextView ssidText;

	public WifiScanViewHolder(View itemView) {
		super(itemView);
		bindViews(itemView);
	}

	private void bindViews(View itemView) {
		this.ssidText = (TextView)itemView.findViewById(R.id.wifi_ssid_tv);
	}
}
