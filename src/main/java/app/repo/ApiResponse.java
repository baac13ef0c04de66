package app.repo;

/**
 * An account endpoint looked up in the bootstrap directory: whether it was found, its address
 * and, when not, the message to show.
 */
public class ApiResponse {
    private final boolean successful;
    private final String url;
    private final String message;

    public ApiResponse(boolean successful, String url, String message) {
        this.successful = successful;
        this.url = url;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getUrl() {
        return url;
    }

    public String getApi() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
