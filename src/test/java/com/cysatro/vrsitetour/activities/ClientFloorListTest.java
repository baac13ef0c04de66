package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Settings;
import standin.server.AccountServer;

import static com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivityTest.signIn;

/** Jobs 1 and 5 of the floor list: opening a server downloads its tour and shows its floor plans as cards; a floor plan is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClientFloorListTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    @Test
    public void openingAServerShowsItsFloorCardsAndAFloorPlanIsDeleted() throws Exception {
        signIn(server, "ann", "Site#2024a");
        // As a tap on the server's tile does: the listing becomes current, with its tour URL.
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = Robolectric.buildActivity(ClientFloorList.class).setup().visible().get();
        RecyclerView cards = activity.findViewById(R.id.listView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 600 && !shown.toString().contains("Level 2"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 4000);
            shown.setLength(0);
            texts(cards, shown);
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("/tour/acme/harbor/main"));
        assertTrue(shown.toString(), shown.toString().contains("Level 1") && shown.toString().contains("Level 2"));

        // Job 5: the card's delete option, then OK in the delete panel.
        Database db = Database.getInstance(App.getInstance());
        int listing = AppState.getInstance().getListing().getId();
        Settings level2 = null;
        for (Settings floor : db.getFloorDao().getByListing(listing)) if ("Level 2".equals(floor.getMood())) level2 = floor;
        activity.onItemLongClick(level2);
        activity.findViewById(R.id.ok).performClick();
        boolean gone = false;
        for (int i = 0; i < 600 && !gone; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            gone = true;
            for (Settings floor : db.getFloorDao().getByListing(listing)) gone &= !"Level 2".equals(floor.getMood());
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("/api/plans/" + level2.getServerId() + "/delete"));
        assertTrue(gone);
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
