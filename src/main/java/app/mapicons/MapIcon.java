/*
 * Holds one map icon's drawable resource id, color group and lookup key, plus an optional
 * alternate key; each setter returns this, so definitions chain.
 */
package app.mapicons;

public class MapIcon {
    private int resId;
    private String color;
    private String key;
    /**
     * When non-null, name matching uses this value alone and ignores key.
     */
    private String altKey;
    private String hint;
    /**
     * Starts false; only setFlagged changes it.
     */
    private boolean flagged = false;

    public String getColor() {
        return color;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }

    public String getHint() {
        return hint;
    }

    public String getAltKey() {
        return altKey;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public MapIcon setColor(String color) {
        this.color = color;
        return this;
    }


    public MapIcon setKey(String key) {
        this.key = key;
        return this;
    }

    public MapIcon setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public MapIcon setAltKey(String altKey) {
        this.altKey = altKey;
        return this;
    }

    public MapIcon setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }
}
