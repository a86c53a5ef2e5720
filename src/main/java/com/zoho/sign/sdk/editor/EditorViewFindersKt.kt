/*
 * Extension lookups for fixed child views by resource id. Each one asserts with !!, so a layout
 * without the id throws NullPointerException at the call instead of returning null.
 */
package com.zoho.sign.sdk.editor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.views.ZSSDKZoomView

fun View.findConstraintLayout(): ConstraintLayout = findViewById<ConstraintLayout>(R.id.edit_constraint_layout)!!

fun View.findImageView(): ImageView = findViewById<ImageView>(R.id.edit_image_view)!!

fun View.findTextView(): TextView = findViewById<TextView>(R.id.edit_text_view)!!

fun View.findContainerView(): View = findViewById<View>(R.id.image_container_view)!!

fun View.findZoomView(): ZSSDKZoomView = findViewById<ZSSDKZoomView>(R.id.zoom_view)!!
