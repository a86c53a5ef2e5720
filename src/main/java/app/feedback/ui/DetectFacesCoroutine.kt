/*
 * Suspends until ML Kit face detection on the scribbling view's bitmap finishes, then adds one
 * rectangle path for each detected face's bounding box. run wraps the asynchronous Task in
 * suspendCancellableCoroutine. FaceDetectionCompleteListener resumes the continuation on every
 * completion, including failure and a null result. A second listener closes the detector after the
 * task completes.
 */
package app.feedback.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.analytics.tracker.Orientation
import kotlin.coroutines.resume

class DetectFacesCoroutine(
        private val activity: IZAImageAnnotationActivity,
) {

    class FaceDetectionCompleteListener(
            private val cont: CancellableContinuation<Unit>,
            private val activity: IZAImageAnnotationActivity,
    ) : OnCompleteListener<MutableList<Face>> {

        override fun onComplete(it: Task<MutableList<Face>>) {

            if (it.isSuccessful) {
                // Task completed successfully
                val result = it.result
	            if (result != null) {

					val paths = ArrayList<android.graphics.Path>()
					for (face in result) {
						val path = android.graphics.Path()
						path.addRect(
								face.boundingBox.left.toFloat(),
								face.boundingBox.top.toFloat(),
								face.boundingBox.right.toFloat(),
								face.boundingBox.bottom.toFloat(),
								android.graphics.Path.Direction.CCW
						)
						paths.add(path)
					}
					// With PORTRAIT, the rectangles go to getMaskPaths. With any other value they
					// go to getPaths, so each run fills exactly one of the two lists.
					val orientation = d_2.a_2.g()
					if (orientation == Orientation.PORTRAIT) {
						IZAImageAnnotationActivity.getMaskPaths(activity).addAll(paths)
					} else {
						IZAImageAnnotationActivity.getPaths(activity).addAll(paths)
					}
				}
            }
	        // This call sits outside the success branch so that a failed task still lets run
	        // return; otherwise the caller would stay suspended.
	        cont.resume(Unit)
        }
    }


    suspend fun run() {

        suspendCancellableCoroutine<Unit> {

            val drawingView = IZAImageAnnotationActivity.getScribblingView(activity)
            val bitmap = drawingView.viewModel.bitmap
            if (bitmap != null) {
                // A rotation of 0 reads the bitmap as it is, so bounding box coordinates are in
                // the bitmap's own pixel space.
                val image = InputImage.fromBitmap(bitmap, 0)
                val detector = FaceDetection.getClient()
                detector
                        .process(image)
                        .addOnCompleteListener(
                                FaceDetectionCompleteListener(
                                        cont = it,
                                        activity = activity,
                                )
                        )
                        .addOnCompleteListener { detector.close() }

            } else {
                // With no bitmap there is nothing to detect, so the coroutine resumes at once and
                // nothing is added.
                it.resume(Unit)
            }
        }

    }
}
