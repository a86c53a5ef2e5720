/*
 * Handles a tap on a field card in the editor, either toggling a checkbox or selecting one option
 * of a radio group. The field model is looked up in the current recipient's field list by the
 * position stored in the view's R.id.field tag, or by the view id when no tag is set. A checkbox
 * tap updates the card's drawables, reports the new value through setFieldValue and notifies
 * fieldChangeNotifier. A radio tap redraws every sub-field view on the current page and marks only
 * the tapped option as selected.
 */
package app.editor.listeners

import android.text.TextUtils
import android.view.View
import app.binding2.ListItemCardBinding
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findConstraintLayout
import com.zoho.sign.sdk.editor.findTextView
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.intOrDefault
import androidx.core.content.ContextCompat
import sign.field.model.SignFieldModel

class FieldClickListener2(private val fieldBinding: ListItemCardBinding, private val activity: ZSSDKEditorActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        var fieldView = fieldBinding.rootLayout
        // The view id serves as the field position when no tag is present, and it is the key
        // passed to setFieldValue for checkboxes.
        val dummyPosition = fieldView.id
        var field :SignFieldModel? = null
        // A missing tag becomes -1, which selects the view-id lookup below.
        val actualFieldPosition = (fieldView.getTag(R.id.field) as Int?).intOrDefault(-1)
        if(actualFieldPosition!=-1) {
            field = activity.editorViewModel.recipientList.get(activity.editorViewModel.currentRecipientIndex).recipientFields.get(actualFieldPosition)
        }else{
            field = activity.editorViewModel.recipientList.get(activity.editorViewModel.currentRecipientIndex).recipientFields.get(dummyPosition)
        }
        if(field!=null) {
            if (field.fieldType == "Checkbox") {
                // The current checkbox value is fieldName when it is set, otherwise hint. "true"
                // means checked, so the tap unchecks it, and any other value becomes checked.
                var isRequired = field.hint
                val fieldName = field.fieldName
                if (fieldName != null) {
                    isRequired = fieldName
                }
                fieldBinding.headerLayout.clearAnimation()
                val containerView = fieldBinding.containerLayout
                val textView = fieldBinding.titleText

                containerView.isEnabled = false
                if(field.isVisible) {
                    // R.id.radioSelected records whether this card was tapped before. When
                    // unchecking, it decides the third setFieldValue argument: false on the first
                    // tap and true afterwards.
                    val selectedTag = fieldView.getTag(R.id.radioSelected)
                    val wasSelected = selectedTag is Boolean && selectedTag
                    if ((isRequired == "true")) {
                        if (!wasSelected) {
                            containerView.background =
                                ContextCompat.getDrawable(activity, R.drawable.light_drawable)
                            textView.setBackgroundResource(R.drawable.ic_field_no_check)

                            activity.setFieldValue("false", dummyPosition, false)
                        } else {
                            containerView.background =
                                ContextCompat.getDrawable(activity, R.drawable.light_drawable)
                            textView.setBackgroundResource(R.drawable.ic_field_no_check)

                            activity.setFieldValue("false", dummyPosition, true)
                        }
                    } else {
                        containerView.background =
                            ContextCompat.getDrawable(activity, R.drawable.light_drawable)
                        textView.setBackgroundResource(R.drawable.ic_field_correct)

                        activity.setFieldValue("true", dummyPosition, true)
                    }
                }else{
                    // Hidden fields get no container background but still toggle, and they always
                    // pass true as the third argument.
                    containerView.background = null
                    if ((isRequired == "true")) {
                        textView.setBackgroundResource(R.drawable.ic_field_no_check)

                        activity.setFieldValue("false", dummyPosition, true)
                    } else {
                        textView.setBackgroundResource(R.drawable.ic_field_correct)
                        activity.setFieldValue("true", dummyPosition, true)
                    }

                }
                // The change is reported with a null value. The tag is set afterwards so that
                // later taps count as repeat taps.
                activity.fieldChangeNotifier.notifyFieldChanged(dummyPosition,null)
                fieldView.setTag(R.id.radioSelected, true)
            } else if (field.fieldType == "Radiogroup") {
                val subFields= field.subFields
                // Sub-field views are looked up by id inside the current page's layout, which is
                // tagged "Page" plus the pager index. If that page is missing, nothing happens.
                val pageLayout = activity.editorBinding.editorViewPager.findViewWithTag<View>("Page" + activity.editorBinding.editorViewPager.currentItem)
                if(pageLayout!=null) {
                    val frameLayout = pageLayout.findConstraintLayout()
                    for (subField in subFields) {
                        val viewId = subField.id
                        val subFieldView = frameLayout.findViewById<View>(viewId)
                        // Every sub-field must have a view on this page; a missing one makes the
                        // !! throw.
                        val containerView = subFieldView!!.findContainerView()
                        val textView = subFieldView.findTextView()
                        containerView.clearAnimation()
                        containerView.isEnabled = true
                        containerView.background =
                            ContextCompat.getDrawable(activity, R.drawable.light_drawable)

                        // The tapped card's id picks the chosen option. Every other option gets
                        // defaultValue false and the unselected icon, so only one stays selected.
                        if (viewId == dummyPosition) {

                            // For visible fields, the third setFieldValue argument is true only
                            // when fieldName is empty; hidden fields always pass false.
                            val isRequired = TextUtils.isEmpty(field.fieldName)
                            val fieldPosition = if (actualFieldPosition != -1) actualFieldPosition else dummyPosition
                            subField.defaultValue = true
                            textView.setBackgroundResource(R.drawable.ic_radio_selected)

                            if (field.isVisible) {
                                // Radio values are keyed by the resolved field position, while
                                // checkbox values use the view id.
                                activity.setFieldValue(subField.subFieldId, fieldPosition, isRequired)
                            } else {
                                activity.setFieldValue(subField.subFieldId, fieldPosition, false)
                            }
                            // The change is reported to fieldChangeNotifier only when a Wi-Fi or
                            // mobile connection is available. Offline, only setFieldValue and the
                            // icons are updated.
                            if (hasWifiOrMobileConnection()){
                                activity.fieldChangeNotifier.notifyFieldChanged(fieldPosition, subField.subFieldId)
                            }

                        } else {
                            subField.defaultValue = false
                            textView.setBackgroundResource(R.drawable.ic_radio_unselected)
                        }
                    }
                }
            }
        }
    }
}
