package np;

/** Adapter: truncated-package alias of okhttp3.OkHttpClient; its Builder is the minified builder's alias. */
public class OkHttpClient extends y_2 {
    /** Alias of okhttp3.OkHttpClient.Builder. */
    public static class Builder extends y_2.a_2 {
        public Builder() {}
    }
}
