package com.cysatro.vrsitetour.data_manager.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api2.PlayerInfoModule;
import app.api2.RoutesModule;
import app.apikey.KeyResult;
import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.ListingRepository;
import app.image.dao.UserProfile2;
import app.scan.inject.ScanOptions;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import model.PlayerInfo;

/**
 * Downloads the signed-in account's projects after login: the user's dashboard gives the tour
 * template, the directory's route address (for all the account's clients) gives the servers, which
 * are kept for the user.
 */
public class ProjectDownloader {
    private final Context context;
    private final ApiService apiService;

    public ProjectDownloader(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    @SuppressWarnings("unchecked")
    public vm.s_2<ScanOptions> fetchProjects() {
        UserProfile2 user = AppState.getInstance().getCurrentUser();
        return PlayerInfoModule.createInfoLoader(apiService).loadInfo(user.getTimezone())
                .o(info -> App.getInstance().getComponent().getApiKeys().getPlayerKey().o(key -> RoutesModule.createRoutes(apiService)
                        .loadRoutes(((KeyResult) key).getKey().replace("/%1%", ""), ((PlayerInfo) info).getDashboardApiKey())))
                .u(rows -> store(user, (List<Listing>) rows))
                .x(new ScanOptions(false, null));
    }

    /** Keeps each server row for the user (replacing the stored row of the same server, with its local id and sync point) and returns them. */
    private ScanOptions store(UserProfile2 user, List<Listing> rows) {
        ListingRepository listings = Database.getInstance(context).getImageDao();
        List<Listing> servers = new ArrayList<>();
        for (Listing row : rows) {
            if (row.getTitle() == null) continue;
            Listing stored = listings.findByTitle(row.getTitle());
            if (stored != null) {
                row.setCount(stored.getCount());
                row.setPages(stored.getImagesUpdatedAt());
            }
            row.setDimensions(user.getUsername());
            listings.insert(row);
            servers.add(listings.findByTitle(row.getTitle()));
        }
        return new ScanOptions(true, servers);
    }
}
