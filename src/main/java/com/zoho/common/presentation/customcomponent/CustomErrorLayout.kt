/*
 * A ConstraintLayout-based error panel that inflates the ButtonPanelBinding layout into itself and
 * exposes its two texts, image and two buttons as public properties. Callers set text, images and
 * click handlers on these properties.
 */
package com.zoho.common.presentation.customcomponent

import app.databinding2.ButtonPanelBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.cynovia.view.widgets.ShellConstraintLayout

import kotlin.jvm.JvmOverloads

class CustomErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ShellConstraintLayout(context, attrs) {
    var emptyTitle: TextView
    var emptyDesc: TextView
    var emptyImage: ImageView?
    var retryButton: Button?
    var reportButton: Button?

    init {
        // attachToParent is true, so the inflated views become children of this layout. The
        // properties below are filled from the binding right after, so none of them is
        // uninitialised once construction ends.
        val binding = ButtonPanelBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // The title property takes the binding's subtitleView and the description takes titleView;
        // code that sets text goes through these names.
        emptyTitle = binding.subtitleView
        emptyDesc = binding.titleView
        emptyImage = binding.iconView
        retryButton = binding.secondaryButton
        reportButton = binding.primaryButton
    }
}
