/*
 * Reports a failed Coil image request to a PhotoLoadListener as PHOTO_FETCH_FAILED, attaching the
 * request's throwable as its trace.
 */
package app.photo

import coil.request.ErrorResult
import coil.request.ImageRequest

class PhotoCropFailureListener(private val callback:PhotoCallbacks.PhotoLoadListener):
    ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        val error=PhotoError.PHOTO_FETCH_FAILED
        val trace=result.throwable
        error.setTrace(trace)
        callback.onPhotoFailed(error)
    }
}
