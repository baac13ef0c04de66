/*
 * Mutable journal record with a priority, a count and several text attributes, set and read
 * through plain accessors; toJson exports only the note.
 */
package app.image.dao;

import org.json.JSONObject;

public class JournalEntry {
    /**
     * Primitive fields start at 0 and strings at null until set.
     */
    private int priority;
    private String label, note, summary;

    public int getCount() {
        return count;
    }


    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    private int count;
    private String category;
    private String color;
    private String icon;
    private String tag;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * Builds a fresh object holding only the note under the key "Note"; label, summary, priority
     * and the other fields are left out. With a null note, org.json's put stores no mapping, so
     * the result is an empty object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("Note", note);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

}
