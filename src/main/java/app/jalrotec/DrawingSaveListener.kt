/*
 * Handles the save tap on the drawing pad. An empty pad only shows a toast. Otherwise the brush
 * colour and size are saved, the view is drawn into a bitmap, and the bitmap is cropped to the
 * bounding box of its non-transparent pixels before being passed to BitmapResultHandler.
 */
package app.jalrotec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import credential.ChooseTarget
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

/**
 * Save button listener: rejects empty drawings, saves the pad's last brush preference, then
 * renders [drawingView] (its background, if any, then the strokes) into a fresh bitmap, trims the
 * empty margins and hands the result to [BitmapResultHandler].
 */
internal class DrawingSaveListener(
    private val activity: ZSSDKJalroTecActivity,
) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        activity.binding.apply {
            if (drawingView.hasDrawing.value.orFalse()) {
                // The preference is written before rendering, so it is saved even if the trim
                // later fails.
                activity.zssdk.getZSSDKRepository().preferences.saveJalroTecLastPreference(activity.viewModel.selectedColor.nonZeroIntOrDefault(
                    0
                )
                    ,signatureView.seekBarBrushSize.progress
                )
                drawingView.apply {
                    // The view is laid out at its measured size so that draw() paints into a
                    // canvas that matches the bitmap.
                    this.layout(0, 0, measuredWidth, measuredHeight)
                    // A new ARGB_8888 bitmap is all zero pixels. The trim below treats any pixel
                    // other than 0 as ink.
                    val returnedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(returnedBitmap)
                    val backgroundDrawable: Drawable? = background
                    if (backgroundDrawable != null) {
                        backgroundDrawable.draw(canvas)
                    }
                    draw(canvas)
                    val bitmapCallback = BitmapResultHandler(activity)

                    // Trim the empty margins, keeping a one-pixel border around the drawing
                    val bitmapHeight = returnedBitmap.height
                    val bitmapWidth = returnedBitmap.width
                    val pixels = IntArray(bitmapWidth * bitmapHeight)
                    // Pixels are stored row by row, so pixel (x, y) sits at index bitmapWidth * y
                    // + x.
                    returnedBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)

                    // The scan goes through the columns from left to right. It keeps the column
                    // just before the first column with ink, which leaves a one-pixel margin.
                    var firstX = -1
                    for (x in 0 until bitmapWidth) {
                        if (firstX != -1) break
                        for (y in 0 until bitmapHeight) {
                            if (pixels[bitmapWidth * y + x] != 0) {
                                firstX = x - 1
                                break
                            }
                        }
                    }

                    var lastX = -1
                    // The scan goes from right to left and stops above firstX. It keeps the last
                    // column with ink, and the margin is added when the bitmap is cropped.
                    for (x in bitmapWidth - 1 downTo firstX + 1) {
                        if (lastX != -1) break
                        for (y in bitmapHeight - 1 downTo 0) {
                            if (pixels[bitmapWidth * y + x] != 0) {
                                lastX = x
                                break
                            }
                        }
                    }

                    var firstY = -1
                    for (y in 0 until bitmapHeight) {
                        if (firstY != -1) break
                        // Rows are checked only between firstX and lastX.
                        for (x in firstX..lastX) {
                            if (pixels[bitmapWidth * y + x] != 0) {
                                firstY = y - 1
                                break
                            }
                        }
                    }

                    // Here 0 marks that nothing has been found yet, so the scan runs until it
                    // reaches a row with ink.
                    var lastY = 0
                    for (y in bitmapHeight - 1 downTo firstY) {
                        if (lastY != 0) break
                        for (x in firstX..lastX) {
                            if (pixels[bitmapWidth * y + x] != 0) {
                                lastY = y
                                break
                            }
                        }
                    }

                    // With width 100, firstX 9 and lastX 50, the width is 52-9=43, covering
                    // columns 9 to 51. If lastX is the edge column, the crop ends at bitmapWidth
                    // instead.
                    val trimmedBitmap =
                        Bitmap.createBitmap(
                            returnedBitmap,
                            firstX,
                            firstY,
                            (if (lastX != bitmapWidth && lastX + 1 != bitmapWidth) lastX + 2 else bitmapWidth) - firstX,
                            (if (lastY != bitmapHeight && lastY + 1 != bitmapHeight) lastY + 2 else bitmapHeight) - firstY,
                        )
                    bitmapCallback.invoke(trimmedBitmap)
                }
            } else {
                // The toast text depends on whether the pad is collecting a signature or other
                // text.
                showCustomToast(
                    activity,
                    if (activity.credentialFor == ChooseTarget.SIGNATURE)
                        activity.getString(R.string.signature_empty_error_message)
                    else activity.getString(R.string.text_empty_error_message)
                )
            }
        }
    }
}
