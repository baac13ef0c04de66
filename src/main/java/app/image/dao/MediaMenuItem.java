package app.image.dao;

/**
 * An entry of the media gallery's menu.
 */
public final class MediaMenuItem {
    private final int id;
    private final String title;

    public MediaMenuItem(int id, String title) {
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
