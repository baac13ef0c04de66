package jsonctx;

import json.JsonPathContext;

/**
 * The generator's output context under the name jsonbase uses: see json.JsonPathContext.
 */
public class CapturePresenter extends JsonPathContext {
    protected CapturePresenter() {
        super(0, null);
    }

    public static CapturePresenter createRoot() {
        return new CapturePresenter();
    }
}
