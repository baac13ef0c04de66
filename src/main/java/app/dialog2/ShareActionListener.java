/*
 * Callbacks for a tapped share-list row, one for each kind of row: entry, option or folder.
 */
package app.dialog2;

import app.share2.Project;
import app.share2.ToolInfo;

public interface ShareActionListener

{
    void onItemSelected(ShareEntry selectedItem);
    void onOptionSelected(ToolInfo selectedOption);
    void onFolderSelected(Project selectedFolder);
}
