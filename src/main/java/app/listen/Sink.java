/*
 * Abstract consumer of g_2 values, with a fixed width and height set at construction.
 */
package app.listen;

import x6.g_2;

public abstract class Sink {
    public final int width;
    public final int height;
    public Sink(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    public abstract void accept(final g_2 map);
}
