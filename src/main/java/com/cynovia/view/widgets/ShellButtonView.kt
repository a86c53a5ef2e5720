/*
 * Open AppCompatButton subclass built from XML attributes with default style attribute 0.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class ShellButtonView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0)
