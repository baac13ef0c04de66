package app.api;

import java.util.Map;

/**
 * The ApiService under the name the sign-up code uses, with its request type.
 */
public interface HttpClient extends ApiService {

    class HttpRequest extends ApiService.Request {

        HttpRequest(Builder builder) {
            super(builder);
        }

        public static HttpRequest fromUrl(String url) {
            return new Builder().setUrl(url).build();
        }

        public static class Builder extends ApiService.Request.RequestBuilder {

            @Override
            public Builder setUrl(String url) {
                super.setUrl(url);
                return this;
            }

            @Override
            public Builder setData(ResponseData data) {
                super.setData(data);
                return this;
            }

            @Override
            public Builder setHeaders(Map headers) {
                super.setHeaders(headers);
                return this;
            }

            @Override
            public HttpRequest build() {
                return new HttpRequest(this);
            }
        }
    }
}
