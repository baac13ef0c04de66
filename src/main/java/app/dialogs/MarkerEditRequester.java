/*
 * Lets a dialog ask its host activity to begin editing a marker.
 */
package app.dialogs;

public interface MarkerEditRequester {
    void startEditMarker(int markerId, int requestCode);
}
