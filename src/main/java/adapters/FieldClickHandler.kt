/*
 * Handles a tap in one of two ways, picked by component. With 0, target is the editor activity and
 * data is the tapped field-type entry. The handler resets the editor selection, records the row
 * and then follows one of three modes: hosted request, editable name-required request, or
 * non-editable name-required request. Each mode either asks for input, opens signature capture or
 * places a field. After that, Checkout, Dropdown and Radiogroup get a popup. With any other value,
 * target is an agreement history header and data is its holder, whose permission callback gets the
 * id and name split from the header text.
 */
package adapters

import android.text.TextUtils
import android.view.View
import app.contract.viewmodel.AgreementHistoryView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.showCustomToast
import java.util.Calendar
import ui.history.AgreementHistoryAdapter

class FieldClickHandler(
        val component: Int,
        val target: Any?,
        val data: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(component) {
            0 -> {
                // data is cast without a null check, so a null or non-DomainFieldModel value
                // throws ClassCastException. target may be null, which silently skips the whole
                // editor path.
                val fieldTypePosition = (data as DomainFieldModel).fieldTypePosition
                val domainFieldModel1 = data as DomainFieldModel
                val token1 = target as ZSSDKEditorActivity?
                if (token1 != null) {
                    // This early exit for Checkout skips the selection reset and the popup step at
                    // the end.
                    if (domainFieldModel1.fieldTypeName == "Checkout" && token1.editorViewModel.isTextRequired) {
                        token1.showMessage(token1.getString(R.string.tab_to_take_print))
                    } else {
                        val editorViewModel = token1.editorViewModel
                        token1.resetSelection()
                        // -1 is the fallback handed to orDefault, both for the recorded row and
                        // for the position given to showFieldInput.
                        val signPos = -1
                        editorViewModel.lastSelectedRow = fieldTypePosition.orDefault(signPos)
                        if (editorViewModel.isHostedRequest) {
                            val fillFieldValue =
                                editorViewModel.getAutoFillValue(domainFieldModel1.fieldTypeName)
                            // && binds tighter than ||, so a null fill value or a Textfield always
                            // needs input. An empty value needs input only for types other than
                            // Signature, Initial and Stamp. For example, a Signature with an
                            // empty, non-null fill value gives false and goes on to placement.
                            val needsInput =
                                TextUtils.isEmpty(fillFieldValue) && domainFieldModel1.fieldTypeName != "Signature" &&
                                        domainFieldModel1.fieldTypeName != "Initial" && domainFieldModel1.fieldTypeName != "Stamp" ||
                                        fillFieldValue == null || domainFieldModel1.fieldTypeName == "Textfield"
                            // Date and Checkbox never open the input screen in hosted mode, even
                            // when needsInput is true.
                            val autoFillDate =
                                domainFieldModel1.fieldTypeName == "Date" || domainFieldModel1.fieldTypeName == "Checkbox"
                            // The input screen is shown only when a value is missing and the type
                            // is not auto-filled. Every other case places a field directly or
                            // captures a signature first.
                            if (needsInput && !autoFillDate) {
                                token1.showFieldInput(
                                    fieldTypePosition.orDefault(signPos),
                                    domainFieldModel1.fieldTypeName
                                )

                            } else {
                                // With visible signing on, a Signature or Initial cannot be placed
                                // until its image exists. A missing image opens capture instead of
                                // adding the field.
                                if (editorViewModel.isVisibleSignActive && (domainFieldModel1.fieldTypeName == "Signature" || domainFieldModel1.fieldTypeName == "Initial")) {
                                    if (domainFieldModel1.fieldTypeName == "Signature" && editorViewModel.signatureImage == null ||
                                        domainFieldModel1.fieldTypeName == "Initial" && editorViewModel.initialImage == null
                                    ) {
                                        token1.openSignatureCapture(-1, domainFieldModel1.fieldTypeName.getOrDefault(""))
                                    } else {
                                        token1.addField(fillFieldValue, domainFieldModel1, null)
                                    }
                                } else if (domainFieldModel1.fieldTypeName == "Date") {
                                    // A Date field takes the current time in milliseconds as its
                                    // value. The auto-fill value travels as the third argument.
                                    token1.addField(
                                        Calendar.getInstance().timeInMillis.toString(),
                                        domainFieldModel1,
                                        fillFieldValue
                                    )
                                } else {
                                    token1.addField(fillFieldValue, domainFieldModel1, null)
                                }
                            }
                        } else if (editorViewModel.isNameRequired) {
                            editorViewModel.lastSelectedRow = fieldTypePosition.orDefault(signPos)
                            // Editable requests use the same decision as hosted ones. The
                            // difference is that Radiogroup and Dropdown also skip the input
                            // screen.
                            if (editorViewModel.isEditableRequest) {
                                val fillFieldValue =
                                    editorViewModel.getAutoFillValue(domainFieldModel1.fieldTypeName)
                                val needsInput =
                                    TextUtils.isEmpty(fillFieldValue) && domainFieldModel1.fieldTypeName != "Signature" &&
                                            domainFieldModel1.fieldTypeName != "Initial" && domainFieldModel1.fieldTypeName != "Stamp" ||
                                            fillFieldValue == null || domainFieldModel1.fieldTypeName == "Textfield"
                                // This list is wider than the hosted one, so in this mode a
                                // Radiogroup or Dropdown goes straight to placement.
                                val autoFillDate =
                                    domainFieldModel1.fieldTypeName == "Date" || domainFieldModel1.fieldTypeName == "Checkbox" ||
                                            domainFieldModel1.fieldTypeName == "Radiogroup" || domainFieldModel1.fieldTypeName == "Dropdown"
                                if (needsInput && !autoFillDate) {
                                    token1.showFieldInput(
                                        fieldTypePosition.orDefault(-1),
                                        domainFieldModel1.fieldTypeName
                                    )
                                } else {
                                    if (editorViewModel.isVisibleSignActive && (domainFieldModel1.fieldTypeName == "Signature" || domainFieldModel1.fieldTypeName == "Initial")) {
                                        if (domainFieldModel1.fieldTypeName == "Signature" && editorViewModel.signatureImage == null ||
                                            domainFieldModel1.fieldTypeName == "Initial" && editorViewModel.initialImage == null
                                        ) {
                                            token1.openSignatureCapture(-1, domainFieldModel1.fieldTypeName.getOrDefault(""))
                                        } else {
                                            token1.addField(
                                                fillFieldValue,
                                                domainFieldModel1,
                                                null
                                            )
                                        }
                                    } else if (domainFieldModel1.fieldTypeName == "Date") {
                                        token1.addField(
                                            Calendar.getInstance().timeInMillis.toString(),
                                            domainFieldModel1,
                                            fillFieldValue
                                        )
                                    } else {
                                        token1.addField(fillFieldValue, domainFieldModel1, null)
                                    }
                                }
                            } else {

                                // In this mode, non-editable requests build the field view here
                                // directly, without the input or capture steps.
                                val viewModel = token1.editorViewModel
                                // These writes change the model object this listener holds. Later
                                // taps on the same entry therefore see the changed resizable and
                                // mandatory flags.
                                when (domainFieldModel1.fieldTypePosition) {
                                    1, 2, 3, 4 ->
                                        domainFieldModel1.isResizable = true
                                    12 -> domainFieldModel1.isMandatory = false
                                }
                                // A null value means nothing is placed, the field counter stays
                                // unchanged and isStampRequired is not set.
                                val fieldValue = token1.getFieldValue(domainFieldModel1)


                                if (fieldValue != null) {
                                    // The pre-increment writes the new count back to the view
                                    // model before it is used, so the first placed field gets
                                    // count 1.
                                    val fieldCount = ++viewModel.fieldCount
                                    // Id built from the current page, the recipient index and the running field count
                                    val fieldNumber = (viewModel.currentRecipientIndex + 1) * 1000 + fieldCount
                                    // For recipient index 0 and count 3 the field number is 1003.
                                    // On page index 2 the id becomes 3 × 1000000 + 1003 = 3001003.
                                    val viewId = (token1.editorBinding.editorViewPager.currentItem + 1) * 1_000_000 + fieldNumber
                                    // Radiogroup is matched case-insensitively and is placed
                                    // through placeFieldsAt with the computed id. Every other type
                                    // gets one view at the page centre.
                                    if (domainFieldModel1.fieldTypeName.equals("Radiogroup", true)) {
                                        token1.placeFieldsAt(domainFieldModel1, viewId, fieldValue)
                                    } else {
                                        val centerWidth = viewModel.pageWidthPx
                                        val centerHeight = viewModel.pageHeightPx
                                        // The centre is half the page size in pixels. For example,
                                        // a 1080 × 1920 page gives (540, 960).
                                        val x = centerWidth / 2
                                        val y = centerHeight / 2
                                        token1.addFieldView(
                                            x,
                                            y,
                                            0.0f,
                                            0.0f,
                                            domainFieldModel1.fieldTypePosition.orDefault(0),
                                            viewId,
                                            true,
                                            null,
                                            null,
                                            fieldValue,
                                            null,
                                            null,
                                            fieldValue,
                                            domainFieldModel1.fieldTypeName,
                                            domainFieldModel1.fieldCategory,
                                            false,
                                            null,
                                            true,
                                            null,
                                            null,
                                            false,
                                            domainFieldModel1.isMandatory,
                                            true,
                                            null,
                                            null,
                                            null,
                                            false,
                                            domainFieldModel1.isResizable,
                                            viewModel.isEditableRequest
                                        )
                                    }
                                    // This flag is set after any field is placed in this branch,
                                    // not only after a stamp.
                                    viewModel.isStampRequired = true
                                }
                            }
                        }
                        val fieldName = domainFieldModel1.fieldTypeName
                        // This step runs after every mode above. It is skipped when there is no
                        // active field view to anchor the popup.
                        if (fieldName == "Checkout" || fieldName == "Dropdown" || fieldName == "Radiogroup") {
                            val popupHost: View? = token1.activeFieldView
                            if (popupHost != null)
                                token1.showPopupForField(popupHost, domainFieldModel1.fieldTypeName)
                        }
                    }
                }
            }
            else -> {
                // Header text is split at the first underscore. For example, "42_Sales" gives id
                // "42" and name "Sales". Text with no underscore makes indexOf return -1, and
                // substring then throws.
                val headerData = (target as AgreementHistoryView.AgreementHistoryHeaderView).headerData
                val id = headerData.substring(0, headerData.indexOf("_"))
                val name = headerData.substring(headerData.indexOf("_") + 1)
                // The holder's lambda receives the parsed id and name. The clicked view itself is
                // not used.
                val listener = (data as AgreementHistoryAdapter.HeaderViewHolder).permissionRequester
                listener(id, name)
            }
        }
    }
}
