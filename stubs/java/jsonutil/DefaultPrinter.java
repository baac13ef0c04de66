package jsonutil;

/** Stand-in alias of Jackson's com.fasterxml.jackson.core.util.DefaultPrettyPrinter. */
public class DefaultPrinter extends com.fasterxml.jackson.core.util.DefaultPrettyPrinter {
}
