/*
 * Callback that ForwardingClickListener invokes through StorageFragment's listener when its view
 * is clicked.
 */
package app.hilt;

public interface ButtonClickCallback {
    void onActionClicked();
}
