package com.cynovia.view.widgets

import android.content.Context
import android.util.AttributeSet
import widget.AnnotationPoint

/**
 * Passes 0 as defStyleAttr, so no theme default style is applied.
 */
open class ShellButtonView(context: Context, attrs: AttributeSet?) : AnnotationPoint(context, attrs, 0)
