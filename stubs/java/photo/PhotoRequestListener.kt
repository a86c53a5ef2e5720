// Stand-in for the accounts SDK's photo request listener (photo.PhotoRequestListener): a failed
// photo request is reported to the app's listener.
package photo

import app.photo.PhotoCallbacks
import app.photo.PhotoError
import coil.request.ErrorResult
import coil.request.ImageRequest

class PhotoRequestListener(private val listener: PhotoCallbacks.PhotoLoadListener) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        listener.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED)
    }
}
