/*
 * Loads a picked image file, optionally crops it to a circle, scales it and delivers it to the
 * owner dialog's loaded-bitmap callback. The file is first rotated by its EXIF data and then
 * decoded. If the circle button is checked, the centred square is cut out and painted as a circle
 * through a shader. The work runs on the caller's dispatcher, and only the delivery step switches
 * to Main.
 */
package app.jalrotec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import androidx.core.net.toFile
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmapToMaxSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the picked image, clips it into a circle when the circle button is checked, and hands
 * the scaled result to the loaded-bitmap callback on the main dispatcher.
 */
internal class CircularImageLoader(
    private val uri: Uri?,
    private val context: Context,
    private val owner: SignDialogFragment,
) {
    @Suppress("DEPRECATION")
    suspend fun load() {
        // With a null uri nothing is decoded, and the callback is never called.
        uri?.let {
            var bitmapImage =
                BitmapFactory.decodeFile(
                    rotateImageByExif(it.toFile(), context).absolutePath,
                )
            if (owner.binding.toggleGroup.checkedButtonId == owner.binding.circleButton.id) {
                val w: Int = bitmapImage.width
                val h: Int = bitmapImage.height

                // The shorter side becomes the side of the square. For example, w=400 and h=300
                // give newWH=300 and cropW=200-150=50, so the square covers columns 50 to 349. The
                // negative cropH is unused in that case.
                val newWH = if (w > h) h else w

                val cropW = w / 2 - h / 2
                val cropH = h / 2 - w / 2

                val imgSrc = if (w > h) Bitmap.createBitmap(bitmapImage, cropW, 0, newWH, newWH) else Bitmap.createBitmap(bitmapImage, 0, cropH, newWH, newWH)

                // CLAMP tiling keeps the shader from repeating the image past its edges.
                val mShader = BitmapShader(imgSrc, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

                // half of the width gives exactly a circle
                val radius = imgSrc.width / 2
                val mPaint =
                    Paint().apply {
                        isAntiAlias = true
                        shader = mShader
                        // alpha goes between 0-255, not 0-100
                        alpha = 254
                    }

                // The new ARGB_8888 bitmap starts transparent, so after the circle is drawn the
                // corners outside it stay see-through.
                bitmapImage = imgSrc.height.let { imgSrc.width.let { it1 -> Bitmap.createBitmap(it1, it, Bitmap.Config.ARGB_8888) } }
                val mCanvas = Canvas(bitmapImage)
                mCanvas.drawCircle(
                    (imgSrc.width / 2).toFloat(),
                    (imgSrc.height / 2).toFloat(),
                    radius.toFloat(),
                    mPaint,
                )
            }
            // The listener runs on the main thread, so it may touch views. The size limit comes
            // from owner.cropFor.
            withContext(Dispatchers.Main) {
                owner.bitmapLoadedCallback?.onBitmapLoaded(
                    scaleBitmapToMaxSize(
                        bitmapImage,
                        owner.cropFor.cropSize,
                    ),
                )
            }
        }
    }
}
