package com.zoho.sign.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The editor's page container (R.id.zoom_view), the view the editor's page bindings hold.
 */
class ZSSDKZoomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet)
