/*
 * Immutable wrapper around a non-null encoding name. Equality and the hash depend only on that
 * name, so two instances built by of() from equal strings are equal.
 */
package app.event;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        // A null name is rejected here with NullPointerException, so equals, hashCode and toString
        // never need a null check.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
