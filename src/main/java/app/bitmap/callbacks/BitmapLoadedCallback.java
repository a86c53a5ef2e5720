/*
 * Callback interface that receives a Bitmap once it has been loaded.
 */
package app.bitmap.callbacks;

import android.graphics.Bitmap;

public interface BitmapLoadedCallback{
    void onBitmapLoaded(Bitmap bitmap);
}
