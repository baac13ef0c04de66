/*
 * Flattens a nested client, project and server tree from a posted request's reply into one List of
 * Listing objects. loadRoutes posts the url and passes u an object whose apply sends the reply
 * data and the thumbnail template to parseRoutesFromJson. That parser also stores the reply's
 * ResourceToken in the app's token store. Any failure while parsing yields an empty list, never a
 * partial one.
 */
package app.api2;

import com.cysatro.vrsitetour.application.App;

import app.api.ApiClientHolder;
import app.api.ApiResult;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import app.image.dao.Listing;

import org.json.JSONArray;
import org.json.JSONObject;

import services.RouteService;

import vm.s_2;

public class RouteLoader extends ApiClientHolder implements RouteService {
    RouteLoader(ApiService client) {
        super(client);
    }

    /**
     * Static route to the private parser, called from the object that loadRoutes passes to u.
     */
    static List parseRoutes(RouteLoader routeLoader, JSONObject root, String thumbnailTemplate) {
        return routeLoader.parseRoutesFromJson(root, thumbnailTemplate);
    }

    /**
     * Output is depth first. Each project adds one header Listing that sets only saved, rating
     * (client name) and format (project name), followed by one Listing per server of that project.
     * A client with an empty $Projects array adds nothing.
     */
    private List<Listing> parseRoutesFromJson(JSONObject root, final String thumbnailTemplate) {
        List<Listing> result = new ArrayList<>();
        try {
            JSONObject parent = root.getJSONObject("Public");
            final String route = parent.getString("Route");
            JSONArray data = parent.getJSONArray("Data");

            // Reached only once Route and Data were read. optString yields "" when the key is
            // absent, and that "" is stored as well.
            String resourceToken = parent.optString("ResourceToken");

            App.getInstance().getComponent().getTokenStore().setResourceToken(resourceToken);

            for (int iClientIndex = 0; iClientIndex < data.length(); iClientIndex++) {
                JSONObject clientNode = data.getJSONObject(iClientIndex);
                JSONObject clientRoot = clientNode.getJSONObject("$Client");
                final String clientId = clientRoot.getString("ID");
                final String clientName = clientRoot.getString("Name");
                final String clientShortName = clientRoot.getString("ShortName");
                JSONArray clientNestedData = clientNode.getJSONArray("$Projects");
                for (int projectIndex = 0; projectIndex < clientNestedData.length(); projectIndex += 1) {
                    JSONObject projectNode = clientNestedData.getJSONObject(projectIndex);
                    final String projectId = projectNode.getString("ID");
                    final String projectName = projectNode.getString("Name");
                    final String projectShortName = projectNode.getString("ShortName");
                    Listing projectListing = (new Listing.ListingBuilder())
                            .withSaved(true)
                            .withRating(clientName)
                            .withFormat(projectName)
                            .build();
                    result.add(projectListing);
                    JSONArray projectNestedData = projectNode.getJSONArray("$Servers");
                    for (int serverIndex = 0; serverIndex < projectNestedData.length(); serverIndex += 1) {
                        JSONObject serverNode = projectNestedData.getJSONObject(serverIndex);
                        final String serverId = serverNode.getString("ID");
                        final String serverName = serverNode.getString("Name");
                        final String serverShortName = serverNode.getString("ShortName");
                        final String indicator = serverNode.getString("Indicator");
                        // Stays empty unless $Monitor is present and not null and holds a non-null
                        // Path; in that case the Path string is used.
                        final String coverUrl = (serverNode.has("$Monitor") && !serverNode.isNull("$Monitor")) ? ((((!serverNode.getJSONObject("$Monitor").has("Path")) || (serverNode.getJSONObject("$Monitor").isNull("Path")))) ? "" : serverNode.getJSONObject("$Monitor").getString("Path")) : "";
                        // Builder fields carry data unrelated to their names: the server ID goes
                        // into title, the client ID into year, the indicator into version and the
                        // reply's Route into category. The thumbnail replaces each %0% in the
                        // template with the client short name, so "t/%0%.png" with "AC" gives
                        // "t/AC.png".
                        Listing listing = (new Listing.ListingBuilder())
                                .withRating(clientName)
                                .withTitle(serverId)
                                .withYear(clientId)
                                .withSource(clientShortName)
                                .withSeries(projectId)
                                .withFormat(projectName)
                                .withEdition(projectShortName)
                                .withAuthor(serverName)
                                .withVersion(indicator)
                                .withPublisher(serverShortName)
                                .withCoverUrl(coverUrl)
                                .withThumbnail(thumbnailTemplate.replace("%0%", clientShortName))
                                .withCategory(route)
                                .withAvailable(true)
                                .build();
                        result.add(listing);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception at any node discards every listing already built, for example from a
            // missing key or a null template once a server is reached. The caller then gets an
            // empty list.
            result.clear();
        }
        return result;
    }

    @Override
    public s_2 loadRoutes(String url, final String thumbnailTemplate) {
        return this.client.post(ApiService.Request.forUrl(url)).u(new an.e_2() {
            public List<Listing> toListings(ApiResult result) {
                return RouteLoader.parseRoutes(RouteLoader.this, (JSONObject) result.getData(), thumbnailTemplate);
            }

            @Override
            public Object apply(Object o) {
                return toListings((ApiResult) o);
            }
        });
    }
}
