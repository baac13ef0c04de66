/*
 * Holds a ClientServerListActivity, passed in at construction, as the ItemAdapter.Callback for an
 * item adapter.
 */
package app.photos.presenter;

import com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivity;

import app.view.ItemAdapter;

public final class ClientServerListCallback implements ItemAdapter.Callback {
    public final ClientServerListActivity activity;

    public ClientServerListCallback(ClientServerListActivity clientServerListActivity) {
        this.activity = clientServerListActivity;
    }
}
