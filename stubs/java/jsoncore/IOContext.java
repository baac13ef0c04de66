package jsoncore;

/** Stand-in for Jackson's com.fasterxml.jackson.core.io.IOContext; the vendored generator only passes it on. */
public class IOContext implements json.Codec {
}
