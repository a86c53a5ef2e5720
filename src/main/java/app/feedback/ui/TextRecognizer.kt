/*
 * Suspends the caller until ML Kit text recognition on the scribbling view's bitmap finishes, then
 * resumes with Unit whether recognition succeeded or not. Each recognized text block becomes a
 * rectangle Path. All of them go either to the activity's maskPaths or to its paths, depending on
 * whether d_2.a_2.g() reports PORTRAIT.
 */
package app.feedback.ui

import android.graphics.Path
import app.analytics.tracker.Orientation
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs text recognition on the annotated bitmap and adds a rectangle path for every
 * recognized text block to the activity, depending on the current orientation.
 */
internal suspend fun recognizeText(activity: IZAImageAnnotationActivity) : Unit =
    suspendCancellableCoroutine { continuation ->
        val scribble = activity.scribblingView
        // If the view model has no bitmap, nothing is recognized and the elvis branch resumes the
        // coroutine immediately.
        scribble.viewModel.bitmap?.also { bitmap ->
            val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            // Rotation 0 makes the block boxes come back in the bitmap's own pixel coordinates.
            val image = InputImage.fromBitmap(bitmap, 0)

            val result = textRecognizer.process(image)
            // This listener runs on success and on failure alike. On failure no paths are added,
            // but the client is still closed and the coroutine resumed.
            result.addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    task.result?.let { visionText->
                        val blockPaths = ArrayList<Path>()
                        for (block in visionText.textBlocks) {
                            val box = block.boundingBox!!
                            val blockPath =
                                Path().apply {
                                addRect(
                                    box.left.toFloat(),
                                    box.top.toFloat(),
                                    box.right.toFloat(),
                                    box.bottom.toFloat(),
                                    Path.Direction.CCW
                                )
                            }
                            blockPaths.add(blockPath)
                        }
                        // The rectangles are collected first so that one addAll sends them all to
                        // a single list.
                        if(d_2.a_2.g() == Orientation.PORTRAIT)
                            activity.maskPaths.addAll(blockPaths)
                        else
                            activity.paths.addAll(blockPaths)
                    }
                }
                // Closing before resuming releases the recognizer on both outcomes.
                textRecognizer.close()
                continuation.resume(Unit)
            }
        } ?: continuation.resume(Unit)
    }
