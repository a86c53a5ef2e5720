/*
 * Sets an activity window's status bar to the given ARGB color.
 */
package app.ui3

import android.app.Activity
import androidx.annotation.ColorInt

object StatusBarKt {
    @JvmStatic
    fun setStatusBarColor2(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
