// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by Maven
// Central): finds faces with the platform's android.media.FaceDetector. Only the members the
// feedback screen's smart mask calls.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

/** A face found in an image: its bounds in the image's pixels. */
class Face(val boundingBox: Rect)

class FaceDetector internal constructor(private val maxFaces: Int) {

    /** Detects the faces in the image; the task holds the faces found (none when the image has no bitmap). */
    fun process(image: InputImage): Task<MutableList<Face>> {
        val bitmap = image.bitmapInternal ?: return Tasks.forResult(mutableListOf())
        // The platform detector needs an RGB_565 bitmap of even width.
        val width = bitmap.width and 1.inv()
        if (width == 0 || bitmap.height == 0) return Tasks.forResult(mutableListOf())
        val rgb = Bitmap.createBitmap(width, bitmap.height, Bitmap.Config.RGB_565)
        android.graphics.Canvas(rgb).drawBitmap(bitmap, 0f, 0f, null)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(maxFaces)
        val count = android.media.FaceDetector(width, bitmap.height, maxFaces).findFaces(rgb, found)
        val faces = ArrayList<Face>()
        val mid = PointF()
        for (i in 0 until count) {
            val face = found[i] ?: continue
            face.getMidPoint(mid)
            // The platform reports the eye distance; a face spans about that much on each side.
            val half = face.eyesDistance()
            faces.add(Face(Rect((mid.x - half).toInt(), (mid.y - half).toInt(), (mid.x + half).toInt(), (mid.y + half * 1.5f).toInt())))
        }
        return Tasks.forResult(faces)
    }

    /** The platform detector is made per call, so the client holds nothing to release. */
    fun close() {}
}

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector(10)
}
