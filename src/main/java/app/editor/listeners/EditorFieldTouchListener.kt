/*
 * Resizes an editor field by dragging: the touched view's parent is taken as the field, and its
 * container's layout size follows the finger. On DOWN it records the raw touch point and pins the
 * container's layout params to its measured pixel size. It also sets the minimum sizes, turns on
 * resizing in the page's zoom view and stops the pager from intercepting. On each MOVE it adds the
 * movement since the last event to the size and rejects sizes outside the pager, the minimums or
 * the page image. It keeps aspect ratios for image-like fields and squares for checkbox-like ones,
 * then writes the result back into the field's JSON tag and the view model. On UP it turns
 * resizing off and shows the field popup.
 */
package app.editor.listeners

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findTextView
import com.zoho.sign.sdk.editor.findZoomView
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.convertToScaledUnits
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.pxToScaledUnits
import app.cache.view.FieldTypeUtils
import org.json.JSONException
import org.json.JSONObject

class EditorFieldTouchListener(
    val activity: ZSSDKEditorActivity,
    layout: ConstraintLayout,
    val resizeHandle: View
) : View.OnTouchListener {

    /**
     * Last raw screen touch point. DOWN sets it and every MOVE overwrites it after computing
     * deltas, so each delta is measured from the previous event, not from where the drag began.
     */
    val viewLocation = IntArray(2)
    val containerLocation = IntArray(2)
    @SuppressLint("StaticFieldLeak")
    val baseFieldHeight = 20.dpToPx()
    /**
     * Recomputed on each touch of a Signature or Initial field as aspect ratio times
     * baseFieldHeight; for example, a ratio of 3 gives three times the 20dp height in pixels.
     */
    var signatureMinWidth = 10.dpToPx()
    /**
     * minWidth and minHeight are mutable and outlive a single gesture: once a checkbox or a
     * hosted-signing image field lowers or changes them, later fields keep those values until
     * another DOWN resets them.
     */
    var minWidth = 25.dpToPx()
    /**
     * Starts as the height part of the padded size for a zero-sized content, truncated to whole
     * pixels.
     */
    var minHeight = ZSSDKEditorActivity.computePaddedSize(layout, 0).second.toInt().toFloat()
    val minCheckboxSize = 16.dpToPx()

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        val editorViewModel = activity.editorViewModel

        // Returning false leaves the event to other handlers, so no resizing happens in
        // visible-sign-only mode.
        if (editorViewModel.isVisibleSignOnly) {
            return false
        }

        // The field is selected here, before the checkout and attachment checks below, so even a
        // touch that is then rejected still changes the selected field.
        activity.activeFieldView = v.parent as View
        activity.editorViewModel.selectedFieldId = (v.parent as View).id
        val activeFieldView = activity.activeFieldView ?: return false
        val container = activeFieldView.findContainerView()
        val textView = container.findTextView()
        val viewId = activeFieldView.id
        val fieldIdTag = activeFieldView.getTag(R.id.editor_recyclerview_tag) as Int?

        val matchedFieldId = if (fieldIdTag != null && fieldIdTag == -1) viewId else fieldIdTag
        // A tag of -1 means the field is keyed by the view's own id; any other tag value is itself
        // the key, and a missing tag gives a null key.
        val fieldModel = editorViewModel.currentFields[matchedFieldId]

        val isSignatureField = fieldModel?.fieldType == "Signature"
        if (isSignatureField) {
            // If the field model is missing or of another type, signatureMinWidth keeps whatever
            // value it had from an earlier touch.
            signatureMinWidth = editorViewModel.signatureAspectRatio * baseFieldHeight
        } else if (fieldModel?.fieldType == "Initial") {
            signatureMinWidth = editorViewModel.initialAspectRatio * baseFieldHeight
        }

        // With checkout enabled, only fields whose readOnly is true go on; a missing model counts
        // as not read-only and is rejected.
        if (editorViewModel.isCheckoutEnabled && !fieldModel?.readOnly.orFalse()) {
            return false
        }

        val fieldType = fieldModel?.fieldType
        if (fieldType == "Attachment") {
            return false
        }

        // The current page is found by the tag "Page" plus the pager's current index; the non-null
        // assertion throws if that page view is not present.
        val pageView = activity.editorBinding.editorViewPager.findViewWithTag<View>("Page" + activity.editorBinding.editorViewPager.currentItem)!!
        val zoomView = pageView.findZoomView()

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                zoomView.setResizeEnabled(true)
                activity.dismissPopup()


                // Keeps the pager from treating the drag as a page swipe.
                activity.editorBinding.editorViewPager.requestDisallowInterceptTouchEvent(true)

                containerLocation[0] = (container.x + (container.width / 2)).toInt()
                containerLocation[1] = (container.y + container.height / 2).toInt()

                val viewHeight = container.height
                val fontSize = pxToScaledUnits(textView.textSize)


                viewLocation[0] = motionEvent.rawX.toInt()
                viewLocation[1] = motionEvent.rawY.toInt()

                val width = container.width
                val height = container.height

                // Writing the measured pixel size into the layout params lets MOVE add deltas to
                // real numbers instead of to wrap or match constants.
                val layoutParams = container.layoutParams

                layoutParams.width = width
                layoutParams.height = height

                if (fieldType == "Checkbox" || fieldType == "Radiogroup") {
                    minHeight = minCheckboxSize
                    minWidth = minCheckboxSize
                }

                // Enforce the minimum dimensions of the field
                if (editorViewModel.isHostedSigning && (fieldType == "Signature" || fieldType == "Initial" || fieldType == "Stamp" || fieldType == "Image")) {
                    minWidth = signatureMinWidth
                    minHeight = baseFieldHeight
                } else {
                    if (width.toFloat() <= minWidth) {
                        layoutParams.width = minWidth.toInt()
                    }
                    if (height.toFloat() <= minHeight) {
                        layoutParams.height = minHeight.toInt()
                    }
                }

                container.layoutParams = layoutParams
                container.invalidate()
            }

            MotionEvent.ACTION_UP -> {
                zoomView.setResizeEnabled(false)
                activity.showPopupForField(activity.activeFieldView!!, fieldType)
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move marks the stamp as required in the view model before any of the checks
                // below.
                editorViewModel.isStampRequired = true
                activity.editorBinding.editorViewPager.requestDisallowInterceptTouchEvent(true)

                val currentX = motionEvent.rawX.toInt()
                val currentY = motionEvent.rawY.toInt()

                val deltaX = currentX - viewLocation[0]
                val deltaY = currentY - viewLocation[1]

                viewLocation[0] = currentX
                viewLocation[1] = currentY

                // This type is read from the field's JSON tag, not from the field model; a missing
                // tag or a parse failure gives an empty string, which matches no branch below.
                val fieldTagObtained = activity.activeFieldView!!.getTag(R.id.field_json_tag)?.toString()
                val jsonFieldType = if (!fieldTagObtained.isNullOrEmpty()) {
                    try {
                        val obj = JSONObject(fieldTagObtained)
                        obj.optString("field_type")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    ""
                }

                when {
                    jsonFieldType.equals("Signature", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 1
                    }

                    jsonFieldType.equals("Company", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 5
                    }

                    jsonFieldType.equals("Name", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 6
                    }

                    jsonFieldType.equals("Email", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 7
                    }

                    jsonFieldType.equals("Date", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 8
                    }

                    jsonFieldType.equals("Textfield", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 10
                    }

                    jsonFieldType.equals("Jobtitle", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 11
                    }

                    jsonFieldType.equals("Initial", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 2
                    }

                    jsonFieldType.equals("Checkbox", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 12
                    }

                    jsonFieldType.equals("CustomDate", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 9
                    }

                    jsonFieldType.equals("Dropdown", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 13
                    }

                    jsonFieldType.equals("Attachment", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 16
                    }

                    jsonFieldType.equals("Radiogroup", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 14
                    }

                    jsonFieldType.equals("Stamp", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 3
                    }

                    jsonFieldType.equals("Image", ignoreCase = true) -> {
                        editorViewModel.lastSelectedRow = 4
                    }
                }

                val containerLayoutParameters = container.layoutParams

                // These are the sizes from the previous move, not from DOWN, so each move grows or
                // shrinks the field by one increment; for example, width 200 with deltaX 15
                // becomes 215.
                val initialWidth = containerLayoutParameters.width.toFloat()
                val initialHeight = containerLayoutParameters.height.toFloat()

                var newWidth = deltaX + initialWidth
                var newHeight = deltaY + initialHeight

                // Prevent resizing beyond the pager bounds or below the minimum size
                if (activity.editorBinding.editorViewPager.width.toFloat() < (activity.activeFieldView!!.x + newWidth) || activity.editorBinding.editorViewPager.height.toFloat() < (activity.activeFieldView!!.y + newHeight) || newWidth < minWidth || newHeight < minHeight) {
                    return true
                }

                // Text-like fields, including a null type, autosize up to the view model's maximum
                // text size. Image-like fields autosize up to 16sp, and a Checkbox's text sizing
                // is left alone.
                if (fieldType != "Signature" && fieldType != "Initial" && fieldType != "Stamp" && fieldType != "Image") {
                    if (fieldType != "Checkbox") {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 2, editorViewModel.maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP)
                    }
                } else {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 2, 16, 2, TypedValue.COMPLEX_UNIT_SP)
                }

                // Maintain aspect ratios based on field type
                val scaleFactor = when (fieldType) {
                    "Signature", "Initial", "Stamp", "Image" -> {
                        if (editorViewModel.isHostedSigning) {
                            var aspectRatio = editorViewModel.signatureAspectRatio
                            if (fieldType == "Initial") {
                                aspectRatio = editorViewModel.initialAspectRatio
                            } else if (fieldType == "Stamp") {
                                aspectRatio = editorViewModel.stampAspectRatio
                            }
                            // A wide field derives its width from the new height, and a tall or
                            // square one derives its height from the new width; with ratio 3 and
                            // new height 50, the width becomes 150.
                            if (initialWidth > initialHeight) {
                                newWidth = newHeight * aspectRatio
                            } else {
                                newHeight = newWidth / aspectRatio
                            }
                        } else {
                            // Outside hosted signing, the field keeps its current shape as longer
                            // side over shorter side. A 200 by 100 field has ratio 2, so a new
                            // height of 110 gives a width of 220.
                            val widthIsLonger = initialWidth > initialHeight
                            val ratio = if (initialWidth == 0f || initialHeight == 0f) {
                                0f
                            } else if (widthIsLonger) {
                                initialWidth / initialHeight
                            } else {
                                initialHeight / initialWidth
                            }
                            if (widthIsLonger) {
                                newWidth = newHeight * ratio
                            } else {
                                newHeight = newWidth * ratio
                            }
                        }
                        0f
                    }
                    "Checkbox", "Radiogroup" -> {
                        // With a ratio of 1 both sides collapse to the smaller of the two, so 60
                        // by 50 becomes 50 by 50.
                        val ratio = 1f
                        val squareHeight = newWidth * ratio / ratio
                        if (squareHeight > newHeight) {
                            newWidth = newHeight * ratio / ratio
                        } else {
                            newHeight = squareHeight
                        }
                        0f
                    }
                    null -> 0f
                    else -> {
                        val newSize = pxToScaledUnits(textView.textSize)
                        textView.textSize = newSize
                        newSize
                    }
                }

                val pageImageView = pageView.findViewById<ImageView>(R.id.page_image_view)!!
                val imageHeight = pageImageView.height
                val imageWidth = pageImageView.width


                val fieldViewBounds = Rect()
                activity.activeFieldView!!.getGlobalVisibleRect(fieldViewBounds)
                val parentViewBounds = Rect()
                pageImageView.getGlobalVisibleRect(parentViewBounds)

                // These are the field's offsets from the page image's top-left corner in screen
                // coordinates, so the size must fit the part of the image that remains to the
                // right and below.
                val parentHeightOffset = fieldViewBounds.top - parentViewBounds.top
                val parentWidthOffset = fieldViewBounds.left - parentViewBounds.left


                if (newHeight > (imageHeight - parentHeightOffset)) {
                    return false
                }

                // The allowed width is the remaining image width minus the handle width plus 25
                // pixels. An image 1000 wide with offset 700 and a 40-pixel handle allows up to
                // 285.
                if (newWidth > (imageWidth - parentWidthOffset) - resizeHandle.width + 25) {
                    return false
                }

                // Apply adjusted dimensions
                containerLayoutParameters.width = newWidth.toInt()
                containerLayoutParameters.height = newHeight.toInt()

                container.layoutParams = containerLayoutParameters

                // Under checkout the field's JSON tag is left alone. Otherwise the tag's text
                // properties are loaded, the font size is replaced when scaleFactor is positive,
                // and the properties are serialized back into the tag.
                if (!editorViewModel.isCheckoutEnabled) {
                    try {
                        if (activity.activeFieldView!!.getTag(R.id.field_json_tag) != null) {
                            editorViewModel.applyTextProperties(
                                activity.activeFieldView!!.getTag(
                                    R.id.field_json_tag
                                ).toString()
                            )

                            if (scaleFactor > 0) {
                                editorViewModel.currentTextProperty = editorViewModel.currentTextProperty?.apply {
                                    fontSize = (
                                        activity.resources.convertToScaledUnits(

                                            scaleFactor.toDouble(), editorViewModel.pageWidthPx, editorViewModel.initialCount
                                        )
                                    ).toFloat()
                                }
                            }
                            activity.activeFieldView!!.setTag(
                                R.id.field_json_tag,
                                FieldTypeUtils.toJson(editorViewModel.currentTextProperty)
                            )
                        }
                    } catch (e: JSONException) {
                        // A JSON error is only printed; the new size has already been applied and
                        // the field layout is still saved below.
                        e.printStackTrace()
                    }
                }

                // The new layout is saved to the view model and the model is stored in the current
                // recipient's list at its own index. Without a field model nothing is saved.
                fieldModel?.let {
                    editorViewModel.updateFieldLayout(it, activity.activeFieldView!!, container, viewId)
                    editorViewModel.recipientList[editorViewModel.currentRecipientIndex].setField(
                        it.index,
                        it
                    )
                }

                return true
            }
        }
        return true
    }

}
