package com.zoho.sign.sdk.editor

import android.view.View
import android.widget.ImageView
import com.zoho.sign.sdk.R

/** Finds the parts of a placed field card (layout list_item_card) that the editor styles. */
object FieldViewLookup {
    /** The small image at the card's corner, shown for fields that hold nested fields. */
    fun findInfoIcon(fieldView: View): ImageView? = fieldView.findViewById(R.id.editor_field_thumbnail)
}
