/*
 * Blurs a bitmap with the RenderScript intrinsic blur at radius 25 and returns a new ARGB_8888
 * bitmap of the same size; every RenderScript object is created and destroyed within each call.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurBitmapAction : BitmapTransform {
    /**
     * A null bitmap fails at the !! below with a NullPointerException.
     */
    override fun transform(context: Context, bitmap: Bitmap?): Bitmap {
        // Blur a scaled copy of the source into a fresh ARGB_8888 bitmap
        val immutableBitmap =
            Bitmap.createScaledBitmap(bitmap!!, bitmap.width, bitmap.height, true)

        val blurredBitMap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val rs = RenderScript.create(context)
        // U8_4 is four unsigned bytes per pixel, matching the ARGB_8888 output bitmap.
        val script = ScriptIntrinsicBlur.create(
            rs,
            Element.U8_4(rs)
        )

        val input = Allocation.createFromBitmap(rs, immutableBitmap)
        val output = Allocation.createFromBitmap(rs, blurredBitMap)

        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so this is its strongest blur.
        script.setRadius(25f)
        script.setInput(input)
        script.forEach(output)
        // The result is copied out before the destroy calls, because the allocations cannot be
        // used after them.
        output.copyTo(blurredBitMap)
        input.destroy()
        output.destroy()
        script.destroy()
        rs.destroy()
        return blurredBitMap
    }
}
