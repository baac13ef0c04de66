/*
 * Maps the response of a first account request into the follow-up call. On success it posts the
 * password under both Password and ConfirmPassword to the URL that response names. Otherwise it
 * returns a result carrying the response's own message.
 */
package account.security;

import app.api.ApiResult;
import app.api.ApiService;
import app.repo.ApiResponse;

import io.Function1;

import jo.Intrinsics;
import jo.Lambda;

import org.json.JSONObject;

import vm.Single;
import vm.SingleSource;

final class PasswordConfirmAction extends Lambda implements Function1 {
    final String password;
    final UserRepositoryImpl repository;

    PasswordConfirmAction(String password, UserRepositoryImpl repository) {
        super(1);
        this.password = password;
        this.repository = repository;
    }

    public final SingleSource confirmPassword(ApiResponse apiResponse) {
        try {
            Intrinsics.f(apiResponse, "apiResponse");
            Single result;
            if (apiResponse.isSuccessful()) {
                final JSONObject json = new JSONObject();
                json.put("Password", this.password);
                json.put("ConfirmPassword", this.password);

                // The target URL comes from the incoming response rather than a fixed address, and
                // the body is the two-field JSON built above.
                ApiService.Request request = new ApiService.Request.RequestBuilder()
                        .setUrl(apiResponse.getUrl())
                        .setData(ApiService.ResponseData.fromJson(json))
                        .build();
                Intrinsics.e(request, "Builder()\n              \u2026                 .build()");
                result = repository.getHttpClient().fetch(request);
            } else {
                result = Single.t(ApiResult.ofMessage(apiResponse.getMessage()));
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that put declares, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object e(Object p0) {
        return confirmPassword((ApiResponse) p0);
    }

    // Rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
