/*
 * Callback contract for a photo load that delivers either the loaded bitmap or a failure kind.
 */
package app.photo;

import android.graphics.Bitmap;

public final class PhotoCallbacks {
    public interface PhotoLoadListener {
        void onPhotoLoaded(Bitmap bitmap);

        void onPhotoFailed(PhotoError errorType);
    }
}
