/*
 * A compact error card that inflates HeaderCardBinding into itself and exposes its detail text,
 * image and reload text as properties that callers fill in and attach listeners to.
 */
package com.zoho.common.presentation.customcomponent

import app.databinding2.HeaderCardBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.cynovia.view.widgets.ShellConstraintLayout

import kotlin.jvm.JvmOverloads

class DashBoardErrorComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ShellConstraintLayout(context, attrs) {

    var binding: HeaderCardBinding = HeaderCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Property initialisers run in declaration order, so binding must stay declared above the
     * three view properties that read from it.
     */
    var emptyTitle: TextView = binding.detailView
    var emptyImage: ImageView? = binding.imageView
    var reload: TextView = binding.nameView
}
