/*
 * Drags a field view across the current editor page by touch. Each event first makes the touched
 * view the activity's active and selected field, then passes gates for expiry, visible-sign-only
 * and checkout state, and may show the field's popup. ACTION_DOWN pins the view's margins to its x
 * and y and stores the finger's offset from them in the activity's lastTouchX and zoomScale.
 * ACTION_MOVE uses those offsets to place the view, clamped to the page size. ACTION_UP writes the
 * final layout back to the field model and the current recipient, so a move relies on a preceding
 * down.
 */
package app.editor.listeners

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findImageView
import com.zoho.sign.sdk.editor.findZoomView
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import kotlin.math.roundToInt

class EditorTouchListener(private val activity: ZSSDKEditorActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only a user allowed to edit the template may touch its fields here
        if (activity.editorViewModel.isRequestExpired) {
            val editAllowed = activity.editorViewModel.currentUser?.let { user ->
                val templateDetails = activity.viewModel.value.templateDetails.value
                user.isTemplateEditAllowed(templateDetails?.ownerId.getOrDefault(""))
            }
            // Returning false leaves the event to the view's own touch handling, so nothing is
            // dragged.
            if (!editAllowed.orFalse()) {
                return false
            }
        }

        // These are set before the gates below, so a touch refused for visible-sign-only or
        // checkout still changes the selection.
        activity.activeFieldView = v
        activity.editorViewModel.selectedFieldId = v.id
        
        if (activity.activeFieldView == null || activity.editorViewModel.isVisibleSignOnly) {
            return false
        }

        val fieldId = activity.activeFieldView!!.id
        // Clears any open popup before one may be shown again further down.
        activity.dismissPopup()
        
        val resizeHandle = activity.activeFieldView!!.findImageView()
        // The recipient-info tag must be an Int; -1 means no mapping, so the view id becomes the
        // key into currentFields.
        val fieldKey = (activity.activeFieldView!!.getTag(R.id.tag_recipient_info) as Int).takeIf { it != -1 }
            ?: activity.activeFieldView!!.id
        
        val fieldModel = activity.editorViewModel.currentFields[fieldKey]
        val fieldType = if (fieldModel != null) fieldModel.fieldType.getOrDefault("") else ""
        
        // The resize handle is shown for every field except attachments, and never while checkout
        // is enabled.
        if (fieldType != "Attachment" && !activity.editorViewModel.isCheckoutEnabled) {
            resizeHandle.visibility = View.VISIBLE
        }

        val touchX = event.rawX
        val touchY = event.rawY
        
        // Page views are tagged "Page" plus their index, e.g. "Page2" for the third page, and the
        // current one must exist.
        val pageView = activity.editorBinding.editorViewPager.findViewWithTag<View>(
            "Page" + activity.editorBinding.editorViewPager.currentItem
        )!!
        val zoomView = pageView.findZoomView()
        val zoomFactor = zoomView.zoom
        
        val pageWidthPx = activity.editorViewModel.pageWidthPx.toFloat()
        val pageHeightPx = activity.editorViewModel.pageHeightPx.toFloat()
        
        if (activity.editorViewModel.isVisibleSignActive() && !activity.editorViewModel.isHostedSigning &&
            !fieldModel?.hidden.orFalse() && !activity.editorViewModel.isEditableRequest()) {
            activity.showPopupForField(activity.activeFieldView!!, fieldType)
        }

        // In checkout mode a visible field gets selected and its popup may show, but it is not
        // dragged.
        if (activity.editorViewModel.isCheckoutEnabled && !fieldModel?.hidden.orFalse()) {
            return false
        }

        // The mask drops the pointer-index bits, so multi-touch variants match the plain actions.
        val motionAction = event.action and MotionEvent.ACTION_MASK
        
        when (motionAction) {
            MotionEvent.ACTION_DOWN -> {
                zoomView.setDragEnabled(true)
                activity.editorViewModel.isStampRequired = true
                val params = activity.activeFieldView!!.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = activity.activeFieldView!!.x.roundToInt()
                params.topMargin = activity.activeFieldView!!.y.roundToInt()
                params.rightMargin = 0
                params.bottomMargin = 0
                activity.activeFieldView!!.layoutParams = params
                val newParams = activity.activeFieldView!!.layoutParams as ConstraintLayout.LayoutParams
                // Finger offset from the field's top-left in raw pixels, e.g. finger at x 300 with
                // left margin 120 gives 180; zoomScale holds the vertical offset.
                activity.lastTouchX = touchX - newParams.leftMargin
                activity.zoomScale = touchY - newParams.topMargin
            }
            MotionEvent.ACTION_MOVE -> {
                // Keeps the pager from taking the drag as a page swipe until ACTION_UP releases
                // it.
                activity.editorBinding.editorViewPager.requestDisallowInterceptTouchEvent(true)
                val fieldWidth = (activity.activeFieldView!!.width * zoomFactor).toInt()
                val fieldHeight = (activity.activeFieldView!!.height * zoomFactor).toInt()
                val leftCoords = FloatArray(4)
                leftCoords[0] = touchX - activity.lastTouchX
                if (leftCoords[0] < 0f) leftCoords[0] = 0f
                val scaledWidth = fieldWidth / zoomFactor
                // Clamp example: page width 1000, scaled width 200, handle 20, left 850 gives a
                // right of 1030, which exceeds 1000, so left becomes 1000 - 200 + 20 = 820.
                leftCoords[2] = leftCoords[0] + scaledWidth - resizeHandle.width
                if (leftCoords[2] > pageWidthPx) {
                    leftCoords[2] = pageWidthPx
                    leftCoords[0] = pageWidthPx - scaledWidth + resizeHandle.width
                }
                leftCoords[1] = touchY - activity.zoomScale
                if (leftCoords[1] < 0f) leftCoords[1] = 0f
                val scaledHeight = fieldHeight / zoomFactor
                leftCoords[3] = leftCoords[1] + scaledHeight
                // The bottom may pass the page by up to the handle height. Example: page height
                // 1400, scaled height 100, handle 20, top 1350 gives a bottom of 1450, above 1420,
                // so top becomes 1320.
                if (leftCoords[3] > resizeHandle.height + pageHeightPx) {
                    leftCoords[3] = pageHeightPx
                    leftCoords[1] = pageHeightPx - scaledHeight + resizeHandle.height
                }
                val layoutParams = activity.activeFieldView!!.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = leftCoords[0].roundToInt()
                layoutParams.topMargin = leftCoords[1].roundToInt()
                layoutParams.rightMargin = 0
                layoutParams.bottomMargin = 0
                activity.activeFieldView!!.x = leftCoords[0]
                activity.activeFieldView!!.y = leftCoords[1]
                activity.activeFieldView!!.layoutParams = layoutParams
            }
            MotionEvent.ACTION_UP -> {
                zoomView.setDragEnabled(false)
                val action = event.action
                val fieldView = activity.activeFieldView!!
                val viewModel = activity.editorViewModel
                val currentFieldId = fieldView.id
                val fieldIdMapping = fieldView.getTag(R.id.tag_recipient_info)
                // Same key rule as fieldKey, but a non-Int tag gives a null key here instead of
                // throwing.
                val localField = viewModel.currentFields[if (fieldIdMapping == -1) currentFieldId else fieldIdMapping as? Int]
                if (localField != null) {
                    viewModel.updateFieldLayout(
                        localField,
                        fieldView,
                        fieldView.findContainerView(),
                        fieldView.id
                    )
                }
                if (localField != null) {
                    // The updated model is written back into the current recipient at its own
                    // index.
                    viewModel.recipientList[viewModel.currentRecipientIndex].setField(localField.index, localField)
                }
                if (action == MotionEvent.ACTION_UP) {
                    activity.showPopupForField(fieldView, localField?.fieldType)
                }
                activity.editorBinding.editorViewPager.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event that gets past the gates is consumed, including actions other than down,
        // move and up.
        return true
    }
}
