/*
 * Inflate listener whose callback does nothing when the stub inflates.
 */
package app.dialog2;

import android.view.View;
import android.view.ViewStub;

public final class EmptyInflateListener implements ViewStub.OnInflateListener {
    @Override
    public void onInflate(ViewStub viewStub, View view) {
    }
}
