/*
 * Describes one help row: the int constructor makes an IMAGE row holding a drawable id, and the
 * empty one makes a TEXT row whose id stays zero.
 */
package com.cysatro.vrsitetour.activities.plugin_help_activity;

import app.media2.ItemType;

public class HelpItem {
    private int imageResId;
    private ItemType type;

    HelpItem(int imageResId) {
        type = ItemType.IMAGE;
        this.imageResId = imageResId;
    }

    HelpItem() {
        type = ItemType.TEXT;
    }

    int getImageResId() {
        return imageResId;
    }

    public ItemType getType() {
        return type;
    }
}
