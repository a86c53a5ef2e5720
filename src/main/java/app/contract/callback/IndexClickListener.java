/*
 * Click listener that reports a fixed position to an ItemCallback, so each row's view passes its
 * own index to callback.select(position).
 */
package app.contract.callback;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final ItemCallback callback;
    public final int position;

    public interface ItemCallback {
        void select(int position);
    }

    public IndexClickListener(ItemCallback itemCallback, int position) {
        this.callback = itemCallback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.callback.select(this.position);
    }
}
