/*
 * Image button that, when constructed, reads its attributes through ThemeAttrIds.secondaryAttrIds
 * and sets its image from the resource id at index 2 only when the flag at index 0 is true. The
 * typed array is recycled in finally even if a read throws.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.util.AttributeSet
import app.theme.attrs.ThemeAttrIds
import androidx.appcompat.widget.AppCompatImageButton

class ShellImageButton(
    context: Context, attrs: AttributeSet?
) : AppCompatImageButton(context, attrs, 0) {

    init {
        val attrArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.secondaryAttrIds)
        try {
            val hasSource = attrArray.getBoolean(0, false)
            val defaultSrc = attrArray.getResourceId(1, 0)
            val srcId = attrArray.getResourceId(2, 0)

            if (hasSource) {
                setImageResource(srcId)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            attrArray.recycle()
        }
    }
}
