package app.json;

/** Adapter: Jackson's com.fasterxml.jackson.core.util.BufferRecycler under the name of the vendored json/ generator. */
public class BufferRecycler extends com.fasterxml.jackson.core.util.BufferRecycler {
}
