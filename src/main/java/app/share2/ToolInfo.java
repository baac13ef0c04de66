package app.share2;

/**
 * A partner hub or tool choice: its id and its shown name.
 */
public class ToolInfo {
    private final String id;
    private final String name;
    private boolean selected;

    public ToolInfo(String key, String value) {
        this.id = key;
        this.name = value;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
