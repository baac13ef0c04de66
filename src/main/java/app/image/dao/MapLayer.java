/*
 * Immutable record of a rank, a name, enabled and editable flags and a sortUtil string, all fixed
 * once by the constructor, which checks none of them. Name, editable and sortUtil each have a
 * getter. Companion is an empty nested class with a private constructor, instantiated once into
 * the static Companion field.
 */
package app.image.dao;

public final class MapLayer {
    public static final Companion Companion = new Companion();
    private final int rank;
    private final String name;
    private final boolean enabled;
    private final boolean editable;
    private final String sortUtil;
    
    public MapLayer(final int rank, final String name, final boolean enabled,
    final boolean editable, final String sortUtil) {
        super();
        this.rank = rank;
        this.name = name;
        this.enabled = enabled;
        this.editable = editable;
        this.sortUtil = sortUtil;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final boolean getEditable() {
        return this.editable;
    }
    
    public final String getSortUtil() {
        return this.sortUtil;
    }
    
    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
