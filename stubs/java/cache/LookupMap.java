package cache;

/** Adapter: androidx.collection.ArrayMap, the map Glide's class caches use, under the name of their vendored copies. */
public class LookupMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
