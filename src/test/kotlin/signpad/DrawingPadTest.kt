/*
 * Drives the drawing pad with synthetic touch strokes and checks its save and clear buttons. The
 * test resets the SDK singletons, starts the sign SDK, clears SignUtils2's shared bitmap and opens
 * ZSSDKJalroTecActivity for a signature. The pad is measured and laid out by hand so that the
 * strokes land inside it. The test then walks one order of steps: save on an empty pad, stroke
 * then clear, and stroke then save.
 */
package signpad

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.signing2.SignRepository
import com.zoho.contracts.ContractsApplication
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity
import com.zoho.sign.sdk.util.SignUtils2
import credential.ChooseTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import support.startSignSdk

/**
 * On the drawing pad, an empty pad is not saved; strokes drawn with the finger are saved as a
 * bitmap trimmed to the drawing, handed back with RESULT_OK; the clear button empties the pad.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingPadTest {

    /**
     * Sends one gesture. The first point is ACTION_DOWN, the last is ACTION_UP and any between are
     * ACTION_MOVE. All events share down time t, spaced 10 ms apart, so three points give DOWN at
     * t, MOVE at t+10 and UP at t+20. A single point sends only DOWN, because the index-0 branch
     * is matched first.
     */
    private fun stroke(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, y, 0))
        }
    }

    @Test
    fun drawnSignatureIsSavedTrimmed() {
        ZSSDK.instance = null
        SignRepository.instance = null
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignSdk(app)
        SignUtils2.getInstance().bitmap = null

        val intent = Intent(app, ZSSDKJalroTecActivity::class.java)
            .putExtra("arg_credential_for", ChooseTarget.SIGNATURE)
        val activity = Robolectric.buildActivity(ZSSDKJalroTecActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val pad = activity.binding.drawingView
        // An exact 400 by 200 size puts every stroke point inside the pad, since x is at most 200
        // and y at most 120.
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 400, 200)
        assertEquals("Draw signature", activity.binding.statusText.text.toString())

        activity.binding.saveButton.performClick()
        assertFalse(activity.isFinishing)

        stroke(pad, 100f to 80f, 150f to 100f, 200f to 120f)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.binding.signatureView.clearPad.isClickable)
        activity.binding.signatureView.clearPad.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(pad.hasDrawing.value!!)

        stroke(pad, 100f to 80f, 150f to 100f, 200f to 120f)
        ShadowLooper.idleMainLooper()
        activity.binding.saveButton.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = SignUtils2.getInstance().bitmap!!
        // Only the stroke is kept: the bitmap is the drawing's size, scaled so its longer side is 1999.
        assertEquals(1999, saved.width)
        // The stroke spans 100 across and 40 down, a ratio of 0.4, so a bitmap trimmed to it stays
        // wider than twice its height.
        assertTrue(saved.height < saved.width / 2)
    }
}
