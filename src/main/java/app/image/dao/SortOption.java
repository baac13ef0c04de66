package app.image.dao;

/**
 * An order the media gallery offers.
 */
public final class SortOption {
    private final int id;
    private final String title;

    public SortOption(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
