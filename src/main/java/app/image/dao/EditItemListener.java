/*
 * Callbacks for a Note's success or selection, plus a text message.
 */
package app.image.dao;

public interface EditItemListener {

    void onSuccess(Note group);

    void onEditItemSelected(Note group);

    void onMessage(String msg);
}
