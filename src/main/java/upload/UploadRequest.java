/*
 * Holds the data for one upload: an ApiResult body, an optional File and an optional Floor part,
 * plus a multipart flag passed to the Result superclass constructor. createWithBody builds a
 * request that is not multipart and has only the body, so file and part stay null. createWithFile
 * sets multipart to true and fills all three. Both go through Builder, whose setters return the
 * builder for chaining.
 */
package upload;

import app.api.ApiResult;

import common.Result;

import app.image.dao.Floor;

import java.io.File;

public class UploadRequest extends Result {

    private final File file;
    private final ApiResult body;
    private final Floor part;

    public static UploadRequest createWithBody(final ApiResult body) {
        return UploadRequest.builder().setMultipart(false).setBody(body).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static UploadRequest createWithFile(final Floor part, final File file, final ApiResult body) {
        return builder().setMultipart(true).setPart(part).setFile(file).setBody(body).build();
    }

    public File getFile() {
        return this.file;
    }

    public ApiResult getBody() {
        return this.body;
    }

    public Floor getPart() {
        return this.part;
    }

    /**
     * Reads each builder field once into a final field, so setter calls made later on the same
     * builder affect only requests built after them.
     */
    private UploadRequest(final Builder builder) {
        super(builder.multipart);
        this.body = builder.body;
        this.part = builder.part;
        this.file = builder.file;
    }

    public static final class Builder {
        private boolean multipart;
        private ApiResult body;
        private Floor part;
        private File file;
    
        public Builder setFile(final File file) {
            this.file = file;
            return this;
        }
    
        public Builder setBody(final ApiResult body) {
            this.body = body;
            return this;
        }
    
        public Builder setPart(final Floor part) {
            this.part = part;
            return this;
        }
    
        public Builder setMultipart(final boolean multipart) {
            this.multipart = multipart;
            return this;
        }
    
        public UploadRequest build() {
            return new UploadRequest(this);
        }
    }
}
