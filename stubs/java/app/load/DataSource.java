package app.load;

/** Adapter: com.bumptech.glide.load.DataSource under the name of the vendored transition copies (an enum there, so this wraps one). */
public final class DataSource {
    public static final DataSource MEMORY_CACHE = new DataSource(com.bumptech.glide.load.DataSource.MEMORY_CACHE);

    public final com.bumptech.glide.load.DataSource real;

    private DataSource(com.bumptech.glide.load.DataSource real) { this.real = real; }
}
