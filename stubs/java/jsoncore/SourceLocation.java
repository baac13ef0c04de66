package jsoncore;

/** Stand-in for Jackson's JsonLocation: where in a source a token sits. */
public final class SourceLocation {
    public final Object sourceRef;
    public final long charOffset;
    public final int lineNr;
    public final int columnNr;

    public SourceLocation(Object sourceRef, long charOffset, int lineNr, int columnNr) {
        this.sourceRef = sourceRef;
        this.charOffset = charOffset;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
    }
}
