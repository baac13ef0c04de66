/*
 * A share list row made of a type key, a display label and a selected flag that the adapter sets
 * and clears so only the tapped entry stays selected.
 */
package app.dialog2;

public class ShareEntry
{
    private String type;
    private String label;
    private boolean selected;

    public ShareEntry(String type, String label)
    {
        this.type = type;
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public String getType()
    {
        return type;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
