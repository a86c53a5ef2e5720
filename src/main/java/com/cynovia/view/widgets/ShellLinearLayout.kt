/*
 * LinearLayout subclass whose onLayout and onSizeChanged only delegate to the superclass; both are
 * final, so subclasses cannot override either callback.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShellLinearLayout(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
