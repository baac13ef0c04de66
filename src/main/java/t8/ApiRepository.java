package t8;

import app.apikey.ApiKeys;
import app.apikey.KeyResult;
import app.repo.ApiRepo;

/**
 * app.repo.ApiRepo under the name the sign-up code uses; its answers are t8.ApiResponse, so they
 * serve both names.
 */
public class ApiRepository extends ApiRepo {
    public ApiRepository(ApiKeys keys) {
        super(keys);
    }

    @Override
    protected ApiResponse toResponse(KeyResult key) {
        return new ApiResponse(key.isValid(), key.getKey(), key.getMessage());
    }
}
