// Stand-in for the accounts SDK's photo target (photo.PhotoTarget): hands the loaded photo to the
// app's listener as a bitmap.
package photo

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.photo.PhotoCallbacks
import coil.target.Target

class PhotoTarget(private val listener: PhotoCallbacks.PhotoLoadListener) : Target {
    override fun onSuccess(result: Drawable) {
        listener.onPhotoLoaded(result.toBitmap())
    }
}
