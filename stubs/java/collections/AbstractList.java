// Adapter: hands on to the real kotlin-stdlib (kotlin.collections.AbstractList) under a truncated package name.
package collections;

public abstract class AbstractList<E> extends kotlin.collections.AbstractList<E> {
    // the real companion's checkElementIndex is internal to the stdlib (its JVM name is mangled)
    public static final Companion Companion = new Companion();

    protected AbstractList() {}

    public static final class Companion {
        private Companion() {}

        public void checkElementIndex(int index, int size) {
            if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
