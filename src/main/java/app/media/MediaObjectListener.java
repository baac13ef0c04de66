/*
 * Callbacks for actions on an item given as Settings. They cover long click, which returns a
 * boolean, a menu with its views, and preview, edit, move, rename, delete and share.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import app.image.dao.Settings;

public interface MediaObjectListener {
    boolean onItemLongClick(Settings settings);

    void onItemMenuClick(ViewGroup viewGroup, View view, Settings settings);

    void onItemPreview(Settings settings);

    void onItemEdit(Settings settings);

    void onItemMove(Settings settings);

    void onItemRename(Settings settings);

    void onItemDelete(Settings settings);

    void onItemShare(Settings settings);
}
