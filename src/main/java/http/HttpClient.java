package http;

import app.api.ApiResult;
import app.api.ApiService;
import app.apikey.KeyResult;

import io.reactivex.rxjava3.core.Single;

/**
 * The ApiService for the code written on RxJava 3 (the MFA screens): the same calls, handed back
 * as RxJava 3 Singles of ApiResult.
 */
public class HttpClient {
    private final ApiService api;
    private app.apikey.ApiKeys keys;

    public HttpClient(ApiService api) {
        this.api = api;
    }

    /** With the key directory, for the MFA endpoint lookups below. */
    public HttpClient(ApiService api, app.apikey.ApiKeys keys) {
        this(api);
        this.keys = keys;
    }

    public Single<KeyResult> authenticationEndpoint() { return key(keys.getMfaAuthKey()); }

    public Single<KeyResult> smsEndpoint() { return key(keys.getMfaSendVerificationKey()); }

    public Single<KeyResult> verificationEndpoint() { return key(keys.getMfaVerifyCodeKey()); }

    public Single<KeyResult> updateMobileEndpoint() { return key(keys.getMfaUpdateMobileKey()); }

    public Single<KeyResult> activationEndpoint() { return key(keys.getMfaReactivationKey()); }

    public Single<KeyResult> reactivationEndpoint() { return key(keys.getMfaSendReactivationKey()); }

    public Single<KeyResult> eulaEndpoint() { return key(keys.getEulaKey()); }

    private static Single<KeyResult> key(io.reactivex.Single<?> lookup) {
        return Single.create(emitter -> {
            io.reactivex.disposables.Disposable d = lookup.subscribe(r -> emitter.onSuccess((KeyResult) r), emitter::tryOnError);
            emitter.setCancellable(d::dispose);
        });
    }

    public Single<ApiResult> post(Request request) {
        return toSingle(api.post(request));
    }

    public Single<ApiResult> get(Request request) {
        return toSingle(api.fetch(request));
    }

    private static Single<ApiResult> toSingle(io.reactivex.Single<?> call) {
        return Single.create(emitter -> {
            io.reactivex.disposables.Disposable d = call.subscribe(r -> emitter.onSuccess((ApiResult) r), emitter::tryOnError);
            emitter.setCancellable(d::dispose);
        });
    }

    public static class Request extends ApiService.Request {

        Request(RequestBuilder builder) {
            super(builder);
        }

        public static Request forUrl(String url) {
            return new RequestBuilder().setUrl(url).build();
        }

        public static class RequestBuilder extends ApiService.Request.RequestBuilder {

            @Override
            public RequestBuilder setUrl(String url) {
                super.setUrl(url);
                return this;
            }

            @Override
            public RequestBuilder setData(ApiService.ResponseData data) {
                super.setData(data);
                return this;
            }

            @Override
            public RequestBuilder setCacheable(boolean cacheable) {
                super.setCacheable(cacheable);
                return this;
            }

            @Override
            public Request build() {
                return new Request(this);
            }
        }
    }

    public static class ResponseData {
        public static ApiService.ResponseData fromJson(org.json.JSONObject json) {
            return ApiService.ResponseData.fromJson(json);
        }
    }
}
