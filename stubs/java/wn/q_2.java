// Adapter: hands on to the real kotlin-stdlib (kotlin.collections.CollectionsKt) under its minified name: k() emptyList, t() collectionSizeOrDefault.
package wn;

import java.util.List;

public final class q_2 {
    private q_2() {}

    public static <T> List<T> k() { return kotlin.collections.CollectionsKt.emptyList(); }
    public static int t(Iterable<?> items, int orDefault) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, orDefault); }
}
