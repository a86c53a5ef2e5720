/*
 * Callbacks that each receive an int position, one for selecting, one for deleting and one for
 * moving an item.
 */
package app.signing.ui;

public interface PositionListener {
    void onItemSelected(int position);

    void onItemDeleted(int position);

    void onItemMoved(int position);
}
