/*
 * Static parsers that turn JSON responses into app model objects. Each one catches its failures
 * and returns a default: a fresh toggles object, a possibly partial map, or null.
 * parseShareOptions and parseShareConfig both read the "Share" object. parseLimits and
 * parseTourResource both walk Public → Data[0] → $Server. parseTourResource also stores a resource
 * token in the user session as a side effect, even when it returns null.
 */
package app.network;

import android.util.Log;

import java.util.HashMap;

import app.image.dao.FeatureToggles;
import app.image.dao.Summary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.cysatro.vrsitetour.application.App;

public abstract class ShareJsonParser {

    /**
     * Each flag is read with optBoolean, so a missing or non-boolean key reads as false. Only a
     * missing "Share" object aborts the reads, and then the freshly constructed toggles are
     * returned, never null. Each key goes to the setter on its own line; for example, the Email
     * flag sets setDebugMode.
     */
    public static FeatureToggles parseShareOptions(JSONObject data) {
        FeatureToggles toggles = new FeatureToggles();
        try {
            data = data.getJSONObject("Share");
            toggles.setDebugMode(data.optBoolean("Email"));
            toggles.setOfflineMode(data.optBoolean("Facebook"));
            toggles.setDarkTheme(data.optBoolean("Twitter"));
            toggles.setPremium(data.optBoolean("Instagram"));
            toggles.setCompactView(data.optBoolean("Event"));
            toggles.setNotifications(data.optBoolean("YouTube"));
            toggles.setAutoSave(data.optBoolean("Procore"));
            toggles.setAnalytics(data.optBoolean("Plangrid"));
            toggles.setLocked(data.optBoolean("Autodesk"));
            toggles.setBetaFeatures(data.optBoolean("Embed"));
            toggles.setTelemetry(data.optBoolean("Print"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toggles;
    }

    /**
     * Returns a raw String-to-String map. Any status other than "OK" gives an empty map. A failure
     * partway through keeps the entries already added: a first result with a location but no
     * address_components yields only lat and lng.
     */
    public static HashMap parseGeocodeAddress(String jsonstring) {
        HashMap tags = new HashMap();

        try {
            JSONObject data = new JSONObject(jsonstring);
            String status = data.getString("status");
            if (!status.contentEquals("OK"))
                return tags;

            JSONArray results = data.getJSONArray("results");
            // Only the first result is used; an empty results array throws and leaves the map
            // empty.
            JSONObject obj = results.getJSONObject(0);
            JSONObject loc = obj.getJSONObject("geometry").getJSONObject("location");
            // Coordinates are stored as decimal strings, so 40.5 becomes "40.5".
            tags.put("lat", Double.toString(loc.getDouble("lat")));
            tags.put("lng", Double.toString(loc.getDouble("lng")));

            JSONArray address_components = obj.getJSONArray("address_components");
            for (int i=0; i<address_components.length(); i++) {
                JSONObject component = address_components.getJSONObject(i);
                // Only the first entry of a component's types array picks its key. Components
                // whose first type is not listed below are skipped, and a later component of the
                // same type overwrites an earlier one.
                String type = component.getJSONArray("types").getString(0);
                switch (type) {
                    case "street_number":
                        tags.put("street_number", component.getString("short_name"));
                        break;
                    case "route":
                        tags.put("route", component.getString("short_name"));
                        break;
                    // Locality is stored under "town". State and country take long_name, while the
                    // other keys take short_name.
                    case "locality":
                        tags.put("town", component.getString("short_name"));
                        break;
                    case "administrative_area_level_1":
                        tags.put("state", component.getString("long_name"));
                        break;
                    case "postal_code":
                        tags.put("postal_code", component.getString("short_name"));
                        break;
                    case "country":
                        tags.put("country", component.getString("long_name"));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tags;
    }

    /**
     * All five keys are read with getString, so one missing key makes the whole method return
     * null, and callers must handle that.
     */
    public static Summary parseShareConfig(JSONObject data) {
        Summary summary = null;
        try {
            data = data.getJSONObject("Share");
            summary = new Summary.SummaryBuilder()
                    .withKey(data.getString("Email"))
                    .withLabel(data.getString("Facebook"))
                    .withCategory(data.getString("Procore"))
                    .withName(data.getString("Plangrid"))
                    .withIdentifier(data.getString("Autodesk"))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return summary;
    }

    public static app.image.dao.Cache parseLimits(JSONObject data) {
        app.image.dao.Cache cache = null;
        // Only FloorPlan is required; the other three limits default to Integer.MAX_VALUE. For
        // example, Limits {"FloorPlan": 3} yields Cache(3, MAX, MAX, MAX). Only JSONException is
        // caught here, so other runtime exceptions reach the caller.
        try {
            data = data.getJSONObject("Public")
                    .getJSONArray("Data")
                    .getJSONObject(0)
                    .getJSONObject("$Server")
                    .getJSONObject("Photography")
                    .getJSONObject("$Add")
                    .getJSONObject("Limits");

            int floor = data.getInt("FloorPlan");
            int marker = data.optInt("Marker", Integer.MAX_VALUE);
            int image = data.optInt("Image", Integer.MAX_VALUE);
            int media = data.optInt("Media", Integer.MAX_VALUE);

            cache = new app.image.dao.Cache(floor, marker, image, media);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Returns a profile only if all of these exist: Public, Data[0].$Server, Header, Photography,
     * Config, every Photography key read with getString, and Users.Set. Otherwise the result is
     * null.
     */
    public static app.image.dao.UserProfile parseTourResource(JSONObject data) {
        app.image.dao.UserProfile userProfile = null;
        // only handed out once the user config has been read as well
        app.image.dao.UserProfile result = null;
        try {
            JSONObject publicData = data.getJSONObject("Public");
            JSONArray dataArray = publicData.getJSONArray("Data");
            JSONObject header = publicData.getJSONObject("Header");
            JSONObject server = dataArray.getJSONObject(0).getJSONObject("$Server");
            JSONObject photoObject = server.getJSONObject("Photography");
            JSONObject configObject = server.getJSONObject("Config");


            // The token is stored before any profile field is parsed, so it is saved even when the
            // method later returns null. optString does not throw when the key is absent.
            String token = publicData.optString("ResourceToken");
            App.getInstance().getAppComponent().getUserSession().setResourceToken(token);
            Log.e("ResourceJ", "ResourceToken received");


            userProfile = new app.image.dao.UserProfile();

            // A missing PhotoTour header skips only the description and does not discard the
            // profile.
            try {
                userProfile.setDescription(header.getString("PhotoTour"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Any missing key in $Add, $DELETE or the $API entries discards the whole profile.
            // Only $APIMarkerCreateVideo is optional, because it is read with optString.
            try {
                JSONObject data2 = photoObject.getJSONObject("$Add");
                userProfile.setSubtitle(data2.getString("FloorPlan"));
                userProfile.setAvatarUrl(data2.getString("Marker"));
                userProfile.setTitle(data2.getString("Image"));
                userProfile.setBio(data2.getString("Note"));

                data2 = photoObject.getJSONObject("$DELETE");
                userProfile.setWebsite(data2.getString("Floor"));
                userProfile.setCompany(data2.getString("FloorPlan"));
                userProfile.setRole(data2.getString("Marker"));
                userProfile.setDepartment(data2.getString("Image"));
                userProfile.setFax(data2.getString("Note"));

                userProfile.setServerUrl(photoObject.getString("$APIFloorPlan"));
                userProfile.setToken(photoObject.getString("$APIFloor"));
                userProfile.setEmail(photoObject.getString("$APIMarkers"));
                userProfile.setFirstName(photoObject.getString("$APIMarker"));
                userProfile.setLastName(photoObject.getString("$APIImage"));
                userProfile.setPhone(photoObject.getString("$APIImages"));
                userProfile.setAddress(photoObject.getString("$APIUnassignedImages"));
                userProfile.setCity(photoObject.getString("$APIServerImages"));
                userProfile.setZip(photoObject.getString("$APIFloorImages"));
                userProfile.setCountry(photoObject.getString("$APIFloorMarkerImages"));
                userProfile.setState(photoObject.getString("$APIMarkerImages"));
                userProfile.setStreet(photoObject.getString("$APIMarkerIcons"));
                userProfile.setNote(photoObject.getString("$Tour"));
                userProfile.setNickname(photoObject.optString("$APIMarkerCreateVideo"));
            } catch (Exception ex) {
                // Nulling the profile makes setUserName in the next block throw. That exception is
                // swallowed by the empty catch, so result stays null.
                userProfile = null;
            }

            try {
                JSONObject data3 = configObject.getJSONObject("Users");
                userProfile.setUserName(data3.getString("Set"));
                try {
                    // Falls back to 30000 when IntervalSet is absent or is not an int. A missing
                    // Set key still leaves the result null.
                    userProfile.setAge(data3.getInt("IntervalSet"));
                } catch (Exception e) {
                    userProfile.setAge(30000);
                }
                // The only assignment to result, reached only after the photography and user
                // config blocks both succeed.
                result = userProfile;
            } catch (Exception ex) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
