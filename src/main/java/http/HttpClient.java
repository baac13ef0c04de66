package http;

import app.api.ApiResult;
import app.api.ApiService;

import io.reactivex.rxjava3.core.Single;

/**
 * The ApiService for the code written on RxJava 3 (the MFA screens): the same calls, handed back
 * as RxJava 3 Singles of ApiResult.
 */
public class HttpClient {
    private final ApiService api;

    public HttpClient(ApiService api) {
        this.api = api;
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
