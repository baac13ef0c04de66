package json;

import com.fasterxml.jackson.core.PrettyPrinter;

import java.io.Closeable;

/** Stand-in for Jackson's JsonGenerator as the vendored jsonbase/ copy extends it: feature flags and the pretty printer. */
public abstract class Generator extends jsoncore.JsonGenerator implements Closeable {
    private PrettyPrinter printer;

    public PrettyPrinter getPrinter() {
        return printer;
    }

    public Generator setPrinter(PrettyPrinter printer) {
        this.printer = printer;
        return this;
    }

    public abstract Generator useDefaultPrinter();
}
