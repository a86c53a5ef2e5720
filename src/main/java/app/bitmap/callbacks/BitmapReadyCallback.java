/*
 * Callback interface that is handed a Bitmap when it is ready.
 */
package app.bitmap.callbacks;

import android.graphics.Bitmap;

public interface BitmapReadyCallback {
    void onBitmapReady(Bitmap bitmap);
}
