/*
 * Click listener that forwards each click to the StorageFragment's listener. It reads the listener
 * at click time and does nothing while it is null.
 */
package app.hilt;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final StorageFragment target;

    public ForwardingClickListener(StorageFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ButtonClickCallback listener = target.listener;
        if (listener != null) {
            listener.onActionClicked();
        }
    }
}
