/*
 * Handles the result that comes back to the editor after a field has been edited in another
 * screen. The edited field model is not in the result intent. It is taken from the shared
 * signUtils.apiHelper holder, which is then cleared so it is used once. The intent supplies only
 * the radio coordinates. The model's text properties are stored on the active field view as JSON,
 * and the on-page view is updated for its field type. The model is then written back into the
 * current recipient's field list. Everything runs inside one try block, so a failure is only
 * printed and every later step is skipped.
 */
package app.editor.listeners

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findConstraintLayout
import com.zoho.sign.sdk.editor.findTextView
import com.zoho.sign.sdk.extension.longOrZero
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.getOrDefault
import androidx.activity.result.ActivityResult
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the androidx ActivityResultCallback for ActivityResult; all state it reads and
 * changes lives on the editor activity passed in.
 */
class ActivityResultCallback(private val activity: ZSSDKEditorActivity) :
    androidx.activity.result.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only result code 80 is acted on; any other code, including a cancelled result, does
        // nothing.
        if (result.resultCode == 80) {
            val signUtils = activity.signUtils
            try {
                // The stamp-required flag is set first, so it stays true even if a later step
                // throws.
                activity.editorViewModel.isStampRequired = true
                // The edited model is kept in a local before apiHelper and organizations are
                // cleared below, so a later result cannot pick up the same handoff again.
                val signFieldModel = signUtils.apiHelper
                // Missing data or extras fall back to 0.0; these coordinates are only used when
                // radio group sub-fields are placed again.
                val radioXPosition = result.data?.getFloatExtra("radioXValue",0.0f).floatOrZero()
                val radioYPosition = result.data?.getFloatExtra("radioYValue",0.0f).floatOrZero()
                signUtils.apiHelper = null
                signUtils.organizations = null
                // When no model was handed over, nothing happens beyond setting the flag and
                // clearing the holders.
                if (signFieldModel != null) {
                    activity.editorViewModel.textProperty =
                        signFieldModel.textProperty
                    // Requires an active field view; if it is null the !! throws, the catch
                    // swallows it, and the list update below never runs.
                    activity.activeFieldView!!.setTag(
                        R.id.field_json_tag,
                        activity.editorViewModel.textPropertiesToJson()
                    )
                    // The label text on the view is refreshed here only outside hosted signing.
                    val hostedCondition = !activity.editorViewModel.isHostedSigning
                    val fieldType = signFieldModel.fieldType
                    if (hostedCondition) {
                        if (fieldType == "Checkbox" || fieldType == "Radiogroup") {
                            // Checkbox and radio group views are redrawn below
                        } else if(fieldType == "Checkout"){
                            // Checkout fields get text only when the rotation is positive and a
                            // link is present; the label is the link and the rotation joined by a
                            // space, e.g. link "abc" and rotation 2.0 give "abc 2.0".
                            if(signFieldModel.rotation>0.0 && !signFieldModel.linkUrl.isNullOrEmpty()) {
                                val url =signFieldModel.linkUrl+" "+signFieldModel.rotation
                                val viewId = activity.activeFieldView?.id
                                activity.activeFieldView?.findContainerView()?.let{
                                    if (viewId != null) {
                                        activity.setFieldText(it,
                                            viewId,url,signFieldModel.textProperty, true)
                                    }
                                }
                            }
                        } else{
                            var hint = signFieldModel.hint
                            // A hint that is empty or is the literal "true" or "false" is not
                            // shown; the field id is used as the label instead.
                            if (TextUtils.isEmpty(hint) || hint == "false" || hint == "true") {
                                hint = signFieldModel.fieldId
                            }
                            val viewId = activity.activeFieldView?.id
                            activity.activeFieldView?.findContainerView()?.let{
                                if (viewId != null) {
                                    activity.setFieldText(it,
                                        viewId,hint,signFieldModel.textProperty, true)
                                }
                            }
                        }
                    }

                    // currentFields is reset to the current recipient's list so the write below
                    // lands there; it is assigned back to the recipient at the end.
                    activity.editorViewModel.currentFields =
                        activity.editorViewModel.recipientList[activity.editorViewModel.currentRecipientIndex].recipientFields
                    // Hosted or editable requests hand the change to updateEditedField; otherwise
                    // the model replaces its own slot in currentFields by its index.
                    if (activity.editorViewModel.isHostedSigning || activity.editorViewModel.isEditableRequest()) {
                        val fieldName = signFieldModel.fieldName
                        if (fieldType == "Checkbox") {
                            // The checkbox icon follows hint: exactly "true" shows the checked
                            // drawable, and anything else, including null, shows the unchecked
                            // one.
                            activity.activeFieldView?.findContainerView()
                                ?.findTextView()
                                ?.setBackgroundResource(if((signFieldModel.hint == "true")) R.drawable.ic_field_correct else R.drawable.ic_field_no_check)
                        } else if(fieldType == "Radiogroup"){
                            val selectedSubFields = signFieldModel.selectedSubFields
                            // Sub-field views live on the page layout tagged "Page" plus the
                            // pager's current item, e.g. "Page2"; if that page is not found, a
                            // null layout is passed on.
                            val pageLayout: View? = activity.editorBinding.editorViewPager.findViewWithTag(
                                "Page" + activity.editorBinding.editorViewPager.currentItem
                            )
                            var frameLayout: ConstraintLayout? = null
                            if (pageLayout != null) {
                                frameLayout = pageLayout.findConstraintLayout()
                            }
                            // Existing sub-field views are removed before placeSubFields lays out
                            // the model's sub-fields using the page size and the coordinates from
                            // the result.
                            ZSSDKEditorActivity.removeFieldViews(selectedSubFields,frameLayout)
                            activity.placeSubFields(signFieldModel,
                                activity.editorViewModel.pageWidthPx,
                                activity.editorViewModel.pageHeightPx,
                                radioXPosition,
                                radioYPosition,
                                fieldType)

                        }
                        else {
                            var dateValue: String? = fieldName
                            // For date fields, fieldName holds epoch milliseconds and fillColor
                            // holds the date pattern; the text shown is that time formatted for
                            // the default locale. A null fieldName gives time 0, while a
                            // non-numeric one throws and is caught below.
                            if (fieldType == "Date" || fieldType == "CustomDate") {
                                val df: DateFormat = SimpleDateFormat(
                                   signFieldModel.fillColor.getOrDefault(""), Locale.getDefault()
                                )
                                val date = Calendar.getInstance()
                                date.setTimeInMillis(signFieldModel.fieldName?.toLong().longOrZero())
                                dateValue = df.format(date.getTime())
                            }
                            val viewId = activity.activeFieldView?.id
                            activity.activeFieldView?.findContainerView()?.let{
                                if (viewId != null) {
                                    // Unlike the text refresh outside hosted signing, this call
                                    // also passes the field's hint.
                                    activity.setFieldText(it, viewId, dateValue,signFieldModel.textProperty,showPlaceHolder = true,hint= signFieldModel.hint)
                                }
                            }

                        }
                        val fieldView = activity.activeFieldView
                        activity.editorViewModel.updateEditedField(signFieldModel,fieldView,fieldView?.findContainerView(), signFieldModel.index)
                    } else {
                        val fieldName = signFieldModel.fieldName
                        if (fieldType == "Checkbox") {
                            activity.activeFieldView?.findContainerView()
                                ?.findTextView()
                                ?.setBackgroundResource(if((signFieldModel.hint == "true")) R.drawable.ic_field_correct else R.drawable.ic_field_no_check)
                        } else if(fieldType == "Radiogroup"){
                            val selectedSubFields = signFieldModel.selectedSubFields
                            val pageLayout: View? = activity.editorBinding.editorViewPager.findViewWithTag(
                                "Page" + activity.editorBinding.editorViewPager.currentItem
                            )
                            var frameLayout: ConstraintLayout? = null
                            if (pageLayout != null) {
                                frameLayout = pageLayout.findConstraintLayout()
                            }
                            ZSSDKEditorActivity.removeFieldViews(selectedSubFields,frameLayout)
                            activity.placeSubFields(signFieldModel,
                                activity.editorViewModel.pageWidthPx,
                                activity.editorViewModel.pageHeightPx,
                                radioXPosition,
                                radioYPosition,
                                fieldType)
                        }
                        signFieldModel.fieldName = fieldName
                        // index is the model's slot in currentFields; an index out of range
                        // throws, and the write is lost to the catch.
                        val position = signFieldModel.index
                        activity.editorViewModel.currentFields[position] =
                            signFieldModel
                    }
                    // Writing the list back makes the recipient's fields and currentFields the
                    // same list.
                    activity.editorViewModel.recipientList[activity.editorViewModel.currentRecipientIndex].recipientFields =
                        activity.editorViewModel.currentFields
                }
            } catch (e: Exception) {
                // Failures are only printed; the field model and the cleared signUtils holders are
                // not restored.
                e.printStackTrace()
            }
        }
    }
}
