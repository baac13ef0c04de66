/*
 * Immutable record of an integer id, a name and a sort order, each set once by the constructor
 * without checks. The nested Companion is empty, and its one instance sits in the static Companion
 * field.
 */
package app.image.dao;

public final class FloorLevel {
    public static final Companion Companion = new Companion();
    private final int id;
    private final String name;
    private final int sortOrder;
    
    public FloorLevel(final int id, final String name, final int sortOrder) {
        super();
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }
    
    public final int getSortOrder() {
        return this.sortOrder;
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
