/*
 * Immutable start and end longs, shaped like TimeRange, built through a nested builder whose
 * values default to 0 when a setter is skipped.
 */
package app.model;

public final class Window2 {

    private static final Window2 EMPTY = builder().build();


    private final long start;
    private final long end;

    Window2(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static WindowBuilder builder() {
        return new WindowBuilder();
    }


    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }


    public static final class WindowBuilder {
        private long start = 0L;
        private long end = 0L;

        WindowBuilder() {
            super();
        }

        public Window2 build() {
            // Setters may be called in any order and more than once; the last value set for each
            // field is what build passes on.
            return new Window2(start, end);
        }

        public WindowBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public WindowBuilder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
