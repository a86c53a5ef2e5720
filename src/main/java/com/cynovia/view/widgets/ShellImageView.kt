/*
 * Image view that, when constructed, reads its attributes through ThemeAttrIds.tertiaryAttrIds and
 * sets its image from the resource id at index 2 only when the boolean at index 0 is true. The
 * typed array is recycled in finally even if a read throws.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.theme.attrs.ThemeAttrIds

open class ShellImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    init {
        val attrArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.tertiaryAttrIds)
        try {
            val hasSource = attrArray.getBoolean(0, false)
            val srcId = attrArray.getResourceId(1, 0)
            val source = attrArray.getResourceId(2, 0)

            if (hasSource) {
                setImageResource(source)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            attrArray.recycle()
        }
    }
}
