package app.ui3

import android.app.Activity
import androidx.annotation.ColorInt

/**
 * color must be a resolved colour value, not a resource id.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}
