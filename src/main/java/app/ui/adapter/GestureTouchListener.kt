/*
 * Feeds every touch to the owner's gestureDetector and returns true, which consumes it; a null
 * event throws.
 */
package app.ui.adapter

import android.view.MotionEvent
import android.view.View

class GestureTouchListener(val owner:PagePagerAdapter):View.OnTouchListener {
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        owner.gestureDetector.onTouchEvent(p1!!)
        return true
    }
}
