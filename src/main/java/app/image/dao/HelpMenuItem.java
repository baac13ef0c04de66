/*
 * Immutable pair of an integer id and a title set by the constructor; the nested Companion is
 * empty, with one instance in the static field.
 */
package app.image.dao;

public final class HelpMenuItem {
    public static final Companion Companion = new Companion();
    private final int id;
    private final String title;

    public HelpMenuItem(int id, String title) {
        super();
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return this.title;
    }

    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
