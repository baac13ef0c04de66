package p8;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * HTTP Basic credentials for the camera's API.
 */
public class BasicAuth {
    private final String header;

    public BasicAuth(String username, String password) {
        header = "Basic " + Base64.getEncoder()
                .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    String header() {
        return header;
    }
}
