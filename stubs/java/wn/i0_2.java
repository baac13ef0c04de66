// Adapter: hands on to the real kotlin-stdlib (kotlin.collections.MapsKt) under its minified name: g() emptyMap, i() mapOf, j() mutableMapOf.
package wn;

import java.util.Map;
import kotlin.Pair;

public final class i0_2 {
    private i0_2() {}

    public static <K, V> Map<K, V> g() { return kotlin.collections.MapsKt.emptyMap(); }
    @SafeVarargs public static <K, V> Map<K, V> i(Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    @SafeVarargs public static <K, V> Map<K, V> j(Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mutableMapOf(pairs); }
}
