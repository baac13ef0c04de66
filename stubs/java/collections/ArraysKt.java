// Adapter: hands on to the real kotlin-stdlib (kotlin.collections.ArraysKt) under a truncated package name.
package collections;

public final class ArraysKt {
    private ArraysKt() {}

    public static <T> T getOrNull(T[] array, int index) { return kotlin.collections.ArraysKt.getOrNull(array, index); }
}
