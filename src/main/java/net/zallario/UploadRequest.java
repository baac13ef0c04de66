/*
 * A Result with final fields that carries the ApiResult of a call and, when file-backed, the
 * written File and a Floor response. The private constructor reads the builder through the
 * Builder's static accessors and passes the file-backed flag up to Result.
 */
package net.zallario;

import base.Result;

import java.io.File;

import app.image.dao.Floor;

import app.api.ApiResult;

public class UploadRequest extends Result {
    private final Floor response;

    private final File file;

    private final ApiResult request;

    public static UploadRequest ofRequest(ApiResult request) {
        // Sets only the request and marks the result not file-backed, so file and response stay
        // null.
        return builder().setFileBacked(false).setRequest(request).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static UploadRequest ofFile(Floor response, File output, ApiResult req) {
        // The file-backed case, which sets the flag to true and fills request, file and response
        // together.
        return builder().setFileBacked(true).setRequest(req).setFile(output).setResponse(response).build();
    }

    public Floor getResponse() {
        return this.response;
    }

    private UploadRequest(Builder builder) {
        super(Builder.isFileBacked(builder));
        this.response = Builder.getResponse(builder);
        this.file = Builder.getFile(builder);
        this.request = Builder.getRequest(builder);
    }

    public static final class Builder {
        private boolean fileBacked;

        private Floor response;

        private File file;

        private ApiResult request;

        static File getFile(Builder builder) {
            return builder.file;
        }

        static ApiResult getRequest(Builder builder) {
            return builder.request;
        }

        static boolean isFileBacked(Builder builder) {
            return builder.fileBacked;
        }

        static Floor getResponse(Builder builder) {
            return builder.response;
        }

        public UploadRequest build() {
            return new UploadRequest(this);
        }

        /**
         * setFile and setRequest are package-private while setFileBacked and setResponse are
         * public, so code outside this package using builder() cannot set a file or request.
         */
        Builder setFile(File file) {
            this.file = file;
            return this;
        }

        Builder setRequest(ApiResult request) {
            this.request = request;
            return this;
        }

        public Builder setFileBacked(boolean fileBacked) {
            this.fileBacked = fileBacked;
            return this;
        }

        public Builder setResponse(Floor response) {
            this.response = response;
            return this;
        }

        private Builder() {}
    }
}
