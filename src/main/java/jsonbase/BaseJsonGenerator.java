/*
 * Keeps feature bit flags, a closed flag and a root output context for JSON generators. It tests
 * features by mask, installs a default printer only when none is set, and raises generation errors
 * unchecked.
 */
package jsonbase;

import com.fasterxml.jackson.core.JsonGenerationException;

import java.io.IOException;

import json.Codec;
import json.Generator;

import jsonctx.CapturePresenter;

import jsonutil.DefaultPrinter;

public abstract class BaseJsonGenerator extends Generator {
    protected int features;
    protected boolean closed;
    protected boolean writeNumbersAsStrings;
    protected CapturePresenter outputContext;

    protected BaseJsonGenerator(int features, Codec codec) {
        this.features = features;
        this.outputContext = CapturePresenter.createRoot();
        // This reads features, so the assignment above must come first; the value is taken once
        // and does not follow later changes to features.
        this.writeNumbersAsStrings = isFeatureEnabled(Generator.Feature.WRITE_NUMBERS_AS_STRINGS);
    }

    public final CapturePresenter getOutputContext() { return outputContext; }

    public final boolean isFeatureEnabled(Generator.Feature f) {
        // Example: features 0b101 with a mask of 0b100 gives 0b100, which is nonzero, so the
        // feature is enabled.
        return (features & f.getMask()) != 0;
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }

    @Override
    public Generator useDefaultPrinter() {
        if (getPrinter() == null) {
            return setPrinter(new DefaultPrinter());
        } else {
            return this;
        }
    }

    protected void throwInternalError() {
        throw new RuntimeException("Internal error: should never end up through this code path");
    }

    protected void throwGenerationError(String message) {
        try {
            throw new JsonGenerationException(message);
        } catch (Throwable e) {
            // JsonGenerationException is checked, and throw sneakyThrow(e) lets it leave without a
            // throws clause; the throw keyword tells the compiler this line never completes.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
