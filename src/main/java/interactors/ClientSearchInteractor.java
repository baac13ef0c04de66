package interactors;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.apikey.ApiKeys;
import app.apikey.KeyResult;
import app.image.dao.Listing;
import app.network2.CachingFetcher;
import services.RouteService;
import share.KeyedValue;
import vm.s_2;

/**
 * Staff search: the clients the search template finds, as the servers of their projects (each
 * client's routes); an empty query finds nothing and sends nothing.
 */
public class ClientSearchInteractor {
    private final ApiKeys keys;
    private final RouteService routes;
    private final CachingFetcher search;
    private final String tourTemplate;

    public ClientSearchInteractor(ApiService api, ApiKeys keys, RouteService routes, String tourTemplate, String searchTemplate) {
        this.keys = keys;
        this.routes = routes;
        this.search = CachingFetcher.create(api, searchTemplate);
        this.tourTemplate = tourTemplate;
    }

    public Query searchClients(String key) {
        return new Query(key.trim());
    }

    /** The client's servers as the account server now lists them. */
    private List<Listing> serversOf(String clientShortName) {
        String url = ((KeyResult) keys.getPlayerKey().blockingGet()).getKey().replace("%1%", clientShortName);
        List<Listing> servers = new ArrayList<>();
        for (Object row : (List) routes.loadRoutes(url, tourTemplate).blockingGet()) {
            if (((Listing) row).getTitle() != null) servers.add((Listing) row);
        }
        return servers;
    }

    /** The long press: the listing's current details from its client's routes. */
    public s_2 details(Listing item) {
        return s_2.r(() -> {
            for (Listing listing : serversOf(item.getSource())) {
                if (listing.getTitle().equals(item.getTitle())) return listing;
            }
            return item;
        });
    }

    public class Query {
        private final String key;

        Query(String key) {
            this.key = key;
        }

        public s_2 observe() {
            return s_2.r(() -> {
                List<Listing> found = new ArrayList<>();
                if (key.isEmpty()) return found;
                for (Object client : (List) search.load(key).blockingGet()) {
                    found.addAll(serversOf(((KeyedValue) client).getKey()));
                }
                return found;
            });
        }
    }
}
