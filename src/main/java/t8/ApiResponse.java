package t8;

/**
 * app.repo.ApiResponse under the name the sign-up code uses.
 */
public class ApiResponse extends app.repo.ApiResponse {
    public ApiResponse(boolean successful, String url, String message) {
        super(successful, url, message);
    }
}
