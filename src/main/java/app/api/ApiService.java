/*
 * Contract for the HTTP client: fetch, post, upload and delete each take a Request and return a
 * vm.s_2. The default getJson, getJsonResponse, postJsonResponse and send methods route to fetch
 * or post. Request carries the URL, headers, body data, error codes and a cache flag, and is built
 * through RequestBuilder or the forUrl shortcuts. ResponseData bundles the JSON, header and
 * parameter parts that a Request's data holds.
 */
package app.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ApiService {

    vm.s_2 fetch(Request request);

    vm.s_2 post(Request request);

    vm.s_2 upload(Request request, File file);

    vm.s_2 delete(Request request);

    /**
     * The listener type is ApiClient.ProgressListener, not the one nested in FileRequestBody.
     */
    void setListener(ApiClient.ProgressListener listener);

    void clearCache();

    // The names the callers use: JSON reads go to fetch, JSON writes and sends to post.
    default vm.s_2 getJson(Request request) { return fetch(request); }

    default vm.s_2 getJsonResponse(Request request) { return fetch(request); }

    default vm.s_2 postJsonResponse(Request request) { return post(request); }

    default vm.s_2 send(Request request) { return post(request); }

    class Request {

        private final ResponseData data;
        private final List errorCodes;
        private final Map headers;
        private final String url;
        private final boolean cacheable;

        /**
         * Copies the builder's references, not the objects: the list and map passed to
         * setErrorCodes and setHeaders are shared, so changing them after build changes this
         * Request too.
         */
        protected Request(RequestBuilder requestBuilder) {
            this.errorCodes = requestBuilder.errorCodes;
            this.url = requestBuilder.url;
            this.data = requestBuilder.data;
            this.headers = requestBuilder.headers;
            this.cacheable = requestBuilder.cacheable;
        }

        /**
         * Builds a Request whose error-code list holds the single entry ErrorType.HTTP_ERROR;
         * headers and data stay null and cacheable is true.
         */
        public static Request forUrlIgnoringHttpErrors(String url) {
            List errorCodesToIgnoreHttpErrors = new ArrayList();
            errorCodesToIgnoreHttpErrors.add(ErrorType.HTTP_ERROR);
            return new RequestBuilder()
                    .setUrl(url)
                    .setErrorCodes(errorCodesToIgnoreHttpErrors)
                    .build();
        }

        /**
         * Error codes are the builder's fresh empty list, so getErrorCodes does not return null
         * here.
         */
        public static Request forUrl(String url) {
            return new RequestBuilder()
                    .setUrl(url)
                    .build();
        }

        public List getErrorCodes() {
            return errorCodes;
        }

        public Map getHeaders() {
            return headers;
        }

        public ResponseData getData() {
            return data;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCacheable() {
            return cacheable;
        }

        public static class RequestBuilder {

            private String url;
            private ResponseData data;
            private List errorCodes;
            private Map headers;
            private boolean cacheable;

            /**
             * Defaults are an empty error-code list and cacheable true; url, data and headers
             * start null, and build accepts them that way.
             */
            public RequestBuilder() {
                this.errorCodes = new ArrayList();
                this.cacheable = true;
            }

            public Request build() {
                return new Request(this);
            }

            /**
             * Null or empty lists are ignored and the previous list is kept, so a built Request's
             * getErrorCodes is never null.
             */
            public RequestBuilder setErrorCodes(List errorCodes) {
                if (errorCodes != null && !errorCodes.isEmpty()) {
                    this.errorCodes = errorCodes;
                }
                return this;
            }

            public RequestBuilder setHeaders(Map headers) {
                this.headers = headers;
                return this;
            }

            public RequestBuilder setData(ResponseData data) {
                this.data = data;
                return this;
            }

            public RequestBuilder setUrl(String url) {
                this.url = url;
                return this;
            }

            public RequestBuilder setCacheable(boolean cacheable) {
                this.cacheable = cacheable;
                return this;
            }
        }
    }

    /**
     * Any of the four parts may be null; the from* factories each fill one part and leave the
     * others null.
     */
    class ResponseData {
        private final Map params;
        private final Map headers;
        private final JSONArray jsonArray;
        private final JSONObject json;

        private ResponseData(JSONObject jsonObject, JSONArray jsonArray, Map headers, Map params) {
            this.json = jsonObject;
            this.jsonArray = jsonArray;
            this.headers = headers;
            this.params = params;
        }

        /**
         * Stores the given references as they are, with no checks, so callers can set several
         * parts at once, for example JSON plus headers.
         */
        public static ResponseData create(JSONObject jsonObject, JSONArray jsonArray, Map headers, Map params) {
            return new ResponseData(jsonObject, jsonArray, headers, params);
        }

        public static ResponseData fromParams(Map params) {
            return create(null, null, null, params);
        }

        public static ResponseData fromHeaders(Map headers) {
            return create(null, null, headers, null);
        }

        public static ResponseData fromJson(JSONObject jsonObject) {
            return create(jsonObject, null, null, null);
        }

        public JSONArray getJsonArray() {
            return jsonArray;
        }

        public JSONObject getJson() {
            return json;
        }

        public Map getParams() {
            return params;
        }

        public Map getHeaders() {
            return headers;
        }
    }
}
