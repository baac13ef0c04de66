/*
 * Turns ApiService.Request descriptions into np.a0_2 requests and runs each through a fresh
 * ApiCall, with a body parser chosen per entry point. fetch and post parse a JSON object, delete
 * keeps the raw string, and upload takes the body's a() value and copies it into a file before
 * rebuilding the result. Subclasses supply shared headers and a headers callback. The progress
 * listener set through setListener is looked up whenever a file part reports progress. One
 * httpClient is built in the constructor and shared by every call made through this instance.
 */
package app.api;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ApiClient implements HttpClient {

    /**
     * Media type given to both the JSON object and the JSON array bodies in buildRequest.
     */
    private static final np.w_2 JSON_MEDIA_TYPE =
            np.w_2.f("application/json; charset=utf-8");

    /**
     * Reads the whole body as a string via n(), with the empty string as the error on success; any
     * exception is printed and becomes a null body with FAILED_TO_PARSE_STRING.
     */
    private static BodyParser stringParser = new BodyParser() {
        @Override
        public ParseResult parse(Object body) {
            np.d0_2 supervisorWallet = (np.d0_2) body;
            try {
                String result = supervisorWallet.n();
                return new ParseResult(result, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ParseResult(null, "FAILED_TO_PARSE_STRING");
        }
    };

    /**
     * Reuses stringParser for the text, then parses it as a JSONArray. On failure the error names
     * the cause: JSON_STRING_NULL when reading failed, JSON_STRING_EMPTY for "", otherwise
     * ILLEGAL_JSON with at most the first 200 characters, so a 5000-character bad body yields a
     * 200-character excerpt while a 12-character one is quoted whole.
     */
    private static BodyParser arrayParser = new BodyParser() {
        @Override
        public ParseResult parse(Object body) {
            np.d0_2 supervisorWallet = (np.d0_2) body;

            String json = (String) getStringParser().parse(supervisorWallet).getBody();
            if (json != null) {
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    return new ParseResult(jsonArray, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String errorMsg = "";
            if (json == null)
                errorMsg = "JSON_STRING_NULL";
            else if (json.isEmpty())
                errorMsg = "JSON_STRING_EMPTY";
            else
                errorMsg = "ILLEGAL_JSON: " +
                        json.substring(0, Math.min(json.length(), 200));

            return new ParseResult(null, errorMsg);
        }
    };

    /**
     * Same steps and error strings as arrayParser but builds a JSONObject, so a body holding a
     * JSON array fails here with ILLEGAL_JSON.
     */
    private static BodyParser jsonObjectParser = new BodyParser() {
        @Override
        public ParseResult parse(Object body) {
            np.d0_2 supervisorWallet = (np.d0_2) body;

            String json = (String) getStringParser().parse(supervisorWallet).getBody();
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    return new ParseResult(jsonObject, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String errorMsg = "";
            if (json == null)
                errorMsg = "JSON_STRING_NULL";
            else if (json.isEmpty())
                errorMsg = "JSON_STRING_EMPTY";
            else
                errorMsg = "ILLEGAL_JSON: " +
                        json.substring(0, Math.min(json.length(), 200));

            return new ParseResult(null, errorMsg);
        }
    };

    /**
     * Hands back the body's a() value unread, which upload later casts to InputStream and copies;
     * a null a() becomes FAILED_TO_PARSE_INPUT_STREAM.
     */
    private static BodyParser streamParser = new BodyParser() {
        @Override
        public ParseResult parse(Object body) {
            np.d0_2 supervisorWallet = (np.d0_2) body;
            if (supervisorWallet.a() != null)
                return new ParseResult(supervisorWallet.a(), "");
            else
                return new ParseResult(null, "FAILED_TO_PARSE_INPUT_STREAM");
        }
    };

    /**
     * Receives response headers as a name-to-value map; ResponseCallback calls it only after a
     * successful parse and only with a non-empty map.
     */
    public interface HeadersCallback {
        void onHeaders(Map headers);
    }

    /**
     * Gives ResponseCallback package access to headersToMap.
     */
    static Map toHeaderMap(np.t_2 headers) {
        return headersToMap(headers);
    }

    public interface BodyParser {
        ParseResult parse(Object body);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    interface CallFactory {
        vm.s_2 create();
    }


    /**
     * Parser output; ResponseCallback takes a null body as parse failure and then reports error as
     * the message.
     */
    public static class ParseResult {
        private final Object body;
        private final String error;

        ParseResult(Object body, String error) {
            this.body = body;
            this.error = error;
        }

        public Object getBody() {
            return body;
        }

        String getError() {
            return error;
        }
    }

    /**
     * Shared by every ApiCall of this client through getHttpClient.
     */
    private final np.y_2 httpClient;

    /**
     * Null means progress from file parts is dropped.
     */
    private ProgressListener listener = null;

    /**
     * Each of the builder calls d, e, U and J gets one minute, and UserAgentInterceptor is given
     * NetworkChecker.getUserAgent() and "Android".
     */
    ApiClient(np.y_2 client) {
        // A new client is built here; the given client is not used
        this.httpClient = new np.y_2().A()
                .d(1, TimeUnit.MINUTES)
                .e(1, TimeUnit.MINUTES)
                .U(1, TimeUnit.MINUTES)
                .J(1, TimeUnit.MINUTES)
                .a(new UserAgentInterceptor(NetworkChecker.getUserAgent(), "Android"))
                .c();

    }

    /**
     * These static accessors let ApiCall, RequestCallable and ResponseSubscriber reach this
     * client's private state.
     */
    static np.y_2 getHttpClient(ApiClient apiClient) {
        return apiClient.httpClient;
    }

    static ProgressListener getProgressListener(ApiClient apiClient) {
        return apiClient.listener;
    }

    static np.a0_2 createRequest(ApiClient apiClient, ApiService.Request request) {
        return apiClient.buildRequest(request);
    }

    static ApiClient.BodyParser getStringParser() {
        return stringParser;
    }


    /**
     * Fills the builder in a fixed order: headers, URL, JSON bodies, the parameter URL, then the
     * multipart body.
     */
    private np.a0_2 buildRequest(ApiService.Request request) {
        np.a0_2.a_2 requestBuilder = new np.a0_2.a_2();
        np.t_2 headers = null;
        Map map = request.getHeaders();
        // A cacheable request takes the subclass's getHeaders() and ignores its own map; a
        // non-cacheable one takes its own map. If the chosen map is null no headers are set, e.g.
        // a cacheable request with getHeaders() null sends none even when it has a map.
        if (!request.isCacheable() || getHeaders() == null) {
            if (!request.isCacheable() && map != null) {
                headers = toHeaders(map);
            }
        } else {
            headers = toHeaders(getHeaders());
        }

        if (headers != null) {
            requestBuilder.e(headers);
        }

        requestBuilder.m(request.getUrl());

        ApiService.ResponseData customUriParameter = request.getData();
        if (customUriParameter != null) {

            // When both JSON forms are present g runs twice with the array last, and a multipart
            // body below is passed to g after both.
            if (customUriParameter.getJson() != null) {
                requestBuilder.g(
                        np.b0_2.c(JSON_MEDIA_TYPE, customUriParameter.getJson().toString()));
            }
            if (customUriParameter.getJsonArray() != null) {
                requestBuilder.g(
                        np.b0_2.c(JSON_MEDIA_TYPE, customUriParameter.getJsonArray().toString()));
            }

            // The data's getHeaders map is added pair by pair to a builder from the parsed URL and
            // set with n, after m set the plain URL; if np.u_2.l gives null the map is skipped.
            Map urlParams = customUriParameter.getHeaders();
            if (urlParams != null) {
                np.u_2 url = np.u_2.l(request.getUrl());
                if (url != null) {
                    np.u_2.a_2 chunkUrlBuilder = url.j();
                    for (Object key : urlParams.keySet()) {
                        chunkUrlBuilder.a(
                                (String) key, (String) urlParams.get(key));
                    }
                    requestBuilder.n(chunkUrlBuilder.b());
                }
            }

            // Strings become plain fields, files become parts named by their file name with media
            // type image/jpeg whatever their content, and maps are flattened, e.g. key "user" with
            // {"name":"a"} becomes field "user[name]" = "a". Values of other types are skipped,
            // and nested values must be Strings or the cast throws.
            Map params = customUriParameter.getParams();
            if (params != null) {
                np.x_2.a_2 multipartBuilder =
                        new np.x_2.a_2();
                multipartBuilder.e(np.x_2.l);
                for (Object key : params.keySet()) {
                    Object param = params.get(key);
                    if (param instanceof String) {
                        multipartBuilder.a((String) key, (String) param);
                    } else if (param instanceof File) {
                        File file = (File) param;
                        np.w_2 mediaType = np.w_2.f("image/jpeg");
                        FileRequestBody fileBody = new FileRequestBody(file, mediaType, new FileRequestBody.ProgressListener() {
                            // Reads the listener on each progress event, so one set after the
                            // request was built still gets updates.
                            @Override
                            public void onProgress(int progress) {
                                if (getProgressListener(ApiClient.this) != null)
                                    getProgressListener(ApiClient.this).onProgress(progress);
                            }
                        });
                        multipartBuilder.b((String) key, file.getName(),
                                fileBody);
                    } else if (param instanceof Map) {
                        Map map1 = (Map) param;
                        for (Object key1 : map1.keySet()) {
                            Object param1 = map1.get(key1);
                            multipartBuilder.a((String) key + "[" + key1 + "]", (String) param1);
                        }
                    }
                }
                requestBuilder.g(multipartBuilder.d());
            }
        }

        return requestBuilder.b();
    }

    protected abstract Map getHeaders();

    protected abstract HeadersCallback getCallbackHandler();

    /**
     * A new ApiCall per invocation, so the stored call and its cancellation are never shared
     * between requests.
     */
    private vm.s_2 executeCall(ApiService.Request request, BodyParser parser,
                               HeadersCallback callback) {
        return new ApiCall(this, request, parser, callback).create();
    }

    /**
     * Copies each name/value pair by index and skips nulls; a name repeated with several values
     * keeps only the last, since put overwrites.
     */
    private static Map headersToMap(np.t_2 headers) {
        Map map = new HashMap();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.d(i);
            String value = headers.l(i);
            if (name != null && value != null) {
                map.put(name, value);
            }
        }
        return map;
    }

    /**
     * Keys and values must be Strings, otherwise the cast throws ClassCastException.
     */
    private static np.t_2 toHeaders(Map map) {
        np.t_2.a_2 headersBuilder = new np.t_2.a_2();
        for (Object key : map.keySet()) {
            headersBuilder.a((String) key, (String) map.get(key));
        }
        return headersBuilder.e();
    }

    /**
     * fetch and post differ only in name; both parse a JSON object and pass the subclass callback.
     */
    @Override
    public vm.s_2 fetch(Request request) {
        HeadersCallback headersCallback = getCallbackHandler();
        return executeCall(request, jsonObjectParser, headersCallback);
    }

    @Override
    public vm.s_2 post(Request request) {
        HeadersCallback callback = getCallbackHandler();
        return executeCall(request, jsonObjectParser, callback);
    }

    @Override
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * delete keeps the body as a plain string, so an empty or non-JSON reply still counts as
     * success.
     */
    @Override public vm.s_2 delete(Request request) {
        HeadersCallback callback = getCallbackHandler();
        return executeCall(request, stringParser, callback);
    }


    @Override
    public void clearCache() {
        // Clears the HTTP client's cache, if one is configured.
        if (httpClient.n() != null)
            httpClient.n().a();
    }

    /**
     * Runs the request with streamParser and then, through u, rewrites each result around the copy
     * into destFile.
     */
    @Override
    public vm.s_2 upload(ApiService.Request request, File destFile) {
        HeadersCallback callback = getCallbackHandler();

        return executeCall(request, streamParser, callback).u(
                new an.e_2() {
                    public ApiResult transform(ApiResult apiResult) {
                        // On success the stream is copied into destFile, and the result carries
                        // the file as data only if copyStream returned a file that exists.
                        if (apiResult.isSuccess()) {
                            File destFileResponse = app.util2.
                                    FileCopier.copyStream(destFile,
                                            (InputStream) apiResult.getData());

                            if (destFileResponse != null && destFileResponse.exists()) {
                                return new ApiResult.ApiResultBuilder()
                                        .setSuccess(true)
                                        .setData(destFileResponse)
                                        .setRequest(request)
                                        .setErrorType(ErrorType.SUCCESS)
                                        .setHttpStatusCode(apiResult.getHttpStatusCode())
                                        .setErrorTitle(apiResult.getErrorTitle())
                                        .setErrorMessage(apiResult.getErrorMessage())
                                        .build();
                            } else {
                                // E.g. a null destFile gives "This file failed to be created;
                                // DestFilePath: dest file is null" followed by a newline.
                                String errorMessage = "This file failed to be created; " +
                                        "DestFilePath: " + (destFile == null ? "dest file is null \n" :
                                        destFile.getPath());
                                // Removes any partial file before the copy failure is reported.
                                if (destFile != null && destFile.exists())
                                    destFile.delete();

                                return new ApiResult.ApiResultBuilder()
                                        .setSuccess(false)
                                        .setData(null)
                                        .setRequest(request)
                                        .setErrorType(ErrorType.UNKNOWN)
                                        .setHttpStatusCode(apiResult.getHttpStatusCode())
                                        .setErrorTitle("Failed To Copy File")
                                        .setErrorMessage(errorMessage)
                                        .build();
                            }
                        }
                        // A failed request also removes destFile and keeps the original error
                        // type, status code, title and message.
                        if (destFile != null && destFile.exists())
                            destFile.delete();
                        return new ApiResult.ApiResultBuilder()
                                .setSuccess(false)
                                .setData(null)
                                .setRequest(request)
                                .setErrorType(apiResult.getErrorType())
                                .setHttpStatusCode(apiResult.getHttpStatusCode())
                                .setErrorTitle(apiResult.getErrorTitle())
                                .setErrorMessage(apiResult.getErrorMessage())
                                .build();
                    }

                    @Override
                    public Object apply(Object o) {
                        return transform((ApiResult) o);
                    }
                }
        );
    }
}
