package com.zoho.sign.sdk.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.zoho.sign.sdk.R

/**
 * The icon [resId] for an option row of the recipient sheets, tinted by the row's state: the theme's
 * primary colour while the row is the chosen (enabled) one, the disabled grey otherwise.
 */
fun Context.createCheckableDrawable(resId: Int): Drawable {
    val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, resId)!!.mutate())
    DrawableCompat.setTintList(
        drawable,
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(getColorFromAttr(androidx.appcompat.R.attr.colorPrimary), getColor(R.color.disabled_color))
        )
    )
    return drawable
}

/** The same icon for callers that hand the context in. */
@JvmName("createCheckableDrawableFor")
fun createCheckableDrawable(context: Context, resId: Int): Drawable = context.createCheckableDrawable(resId)
