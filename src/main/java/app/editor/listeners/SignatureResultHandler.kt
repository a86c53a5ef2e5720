/*
 * Handles the result of the credential capture screen by routing a successful bitmap into the
 * editor according to its target. Signatures and initials either update an active visible sign, or
 * are kept on the editor view model and applied to the selected field. Stamps are always kept and
 * applied. Images are written to a PNG in the cache directory, recorded as the field's value in
 * two maps and uploaded in the background. All branches share the editor view model's selected
 * field id and its field maps. A failed result or a null bitmap leaves everything unchanged.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import credential.CredentialEvents
import sign.field.model.SignFieldModel
import app.signing.DocumentViewModel3
import app.signing.SaveImageFieldCoroutine
import credential.ChooseTarget
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.saveBitmapAsPng
import com.zoho.sign.sdk.extension.saveSignBitmap
import com.zoho.sign.sdk.network.NetworkState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a function type so an instance can be passed wherever a credential-result callback
 * lambda is accepted.
 */
class SignatureResultHandler(
    val editorActivity: ZSSDKEditorActivity
) : (CredentialEvents.CredentialResult) -> Unit {

    override fun invoke(credentialResult: CredentialEvents.CredentialResult) {
        if (credentialResult.success) {
            val bitmap = credentialResult.bitmap
            if (bitmap != null) {
                // Each branch that applies the bitmap ends in onSignatureBitmapReady with three
                // flags that mark the kind: signature and initial pass true,false,false, stamp
                // passes false,true,false, and image passes false,false,true.
                when (credentialResult.target!!) {
                    ChooseTarget.SIGNATURE -> {
                        val editorViewModal =
                            editorActivity.editorViewModel
                        // With a visible sign active, the bitmap fills the first slot of
                        // updateVisibleSign and the selected field gets neither a bitmap nor a
                        // value.
                        if (editorViewModal.isVisibleSignActive()) {
                            editorActivity.updateVisibleSign(bitmap, null, null)
                        } else {
                            // When isCheckboxRequired is set, the bitmap is also saved as
                            // signature.png under fieldDefaultValue and the user's zuid. A null
                            // fieldDefaultValue skips only this save, not the steps after it.
                            if (editorActivity.editorViewModel.isCheckboxRequired) {
                                val signId: String? =
                                    editorActivity.editorViewModel
                                        .fieldDefaultValue
                                signId?.let {
                                    saveSignBitmap(
                                        bitmap,
                                        it,
                                        "signature.png",
                                        editorActivity.signUtils.getUserZuid()
                                    )
                                }
                            }
                            // The bitmap is stored on the view model before the editor is notified
                            // and the field value is set.
                            editorViewModal.signatureBitmap = bitmap
                            editorActivity.onSignatureBitmapReady(
                                editorViewModal.selectedFieldId,
                                bitmap,
                                true,
                                false,
                                false,
                            )
                            // The selected field gets an empty value with the true flag, right
                            // after its bitmap has been handed over.
                            editorActivity.setFieldValue(
                                "",
                                editorViewModal.selectedFieldId,
                                true
                            )
                        }
                    }

                    // Follows the same flow as the signature branch, except that the bitmap fills
                    // the second updateVisibleSign slot, is saved as initial.png and is kept in
                    // initialBitmap.
                    ChooseTarget.INITIAL -> {
                        val editorViewModal =
                            editorActivity.editorViewModel
                        if (editorViewModal.isVisibleSignActive()) {
                            editorActivity.updateVisibleSign(null, bitmap, null)
                        } else {
                            if (editorActivity.editorViewModel.isCheckboxRequired) {
                                val signId: String? =
                                    editorActivity.editorViewModel
                                        .fieldDefaultValue
                                signId?.let {
                                    saveSignBitmap(
                                        bitmap,
                                        it,
                                        "initial.png",
                                        editorActivity.signUtils.getUserZuid()
                                    )
                                }
                            }
                            editorViewModal.initialBitmap = bitmap
                            editorActivity.onSignatureBitmapReady(
                                editorViewModal.selectedFieldId,
                                bitmap,
                                true,
                                false,
                                false,
                            )
                            editorActivity.setFieldValue(
                                "",
                                editorViewModal.selectedFieldId,
                                true
                            )
                        }
                    }

                    // Plain and scanned stamps skip the visible-sign check. The bitmap is always
                    // kept in stampBitmap, optionally saved as stamp.png, and then applied to the
                    // selected field with the stamp flag.
                    ChooseTarget.STAMP, ChooseTarget.STAMP_SCAN -> {
                        editorActivity.editorViewModel.stampBitmap = bitmap
                        if (editorActivity.editorViewModel.isCheckboxRequired) {
                            val signId: String? =
                                editorActivity.editorViewModel
                                    .fieldDefaultValue
                            signId?.let {
                                saveSignBitmap(
                                    bitmap,
                                    it,
                                    "stamp.png",
                                    editorActivity.signUtils.getUserZuid()
                                )
                            }
                        }
                        editorActivity.onSignatureBitmapReady(
                            editorActivity.editorViewModel.selectedFieldId,
                            bitmap,
                            false,
                            true,
                            false,
                        )
                        editorActivity.setFieldValue(
                            "",
                            editorActivity.editorViewModel.selectedFieldId,
                            true
                        )
                    }

                    ChooseTarget.IMAGE -> {
                        val editorViewModal =
                            editorActivity.editorViewModel
                        val selectedStampId: Int =
                            editorActivity.editorViewModel.selectedFieldId
                        // A selected id of -1 means no field is selected, and then the image
                        // branch does nothing at all.
                        if (selectedStampId != -1) {
                            var selectedStamp: SignFieldModel? =
                                editorViewModal.currentFields.get(selectedStampId)
                            // The field id, or an empty string, becomes the start of the temp file
                            // name.
                            val fieldName: String = selectedStamp?.fieldId.getOrDefault(

                                ""
                            )
                            val cacheDir: File =
                                editorActivity.getCacheDirectory()
                            // The fixed English locale keeps the timestamp part of the file name
                            // the same whatever the device locale is. The prefix looks like
                            // fieldId_dd_MM_yyyy_HH_mm_ss; with an empty id it is 20 characters
                            // long, "_" plus 19, which meets createTempFile's minimum of three.
                            val timeStamp: String = SimpleDateFormat(
                                "dd_MM_yyyy_HH_mm_ss",
                                Locale.ENGLISH
                            ).format(
                                Date()
                            )
                            // createTempFile inserts a unique part between prefix and suffix, so
                            // two saves in the same second still get different files.
                            val image: File = java.io.File.createTempFile(
                                "$fieldName" + "_" + timeStamp,
                                ".png",  /* suffix */
                                cacheDir /* directory */
                            )
                            val mCurrentPhotoPath = image.absolutePath
                            saveBitmapAsPng(bitmap, mCurrentPhotoPath)
                            // The saved file's path becomes the field value, and the same object
                            // is written back to both currentFields and the current recipient's
                            // field map so the two stay in step.
                            selectedStamp?.value = image.absolutePath
                            editorViewModal.currentFields.put(
                                selectedStampId,
                                selectedStamp
                            )
                            editorViewModal.recipientList.get(editorViewModal.currentRecipientIndex)
                                .recipientFields.put(selectedStampId, selectedStamp)
                            val viewModal: DocumentViewModel3 =
                                editorActivity.getDocumentViewModel()
                            val activityCompat = viewModal.stringResources
                            // The upload uses the entry from fieldsById, not the one just edited.
                            // If that entry is missing, nothing is uploaded, but the editor is
                            // still notified below.
                            val field: SignFieldModel? =
                                editorViewModal.fieldsById.get(selectedStampId)
                            if (field != null) {
                                // Without a connection, the network state is set to NO_INTERNET
                                // and the upload is skipped. The local file and the field value
                                // set above stay in place.
                                if (!hasWifiOrMobileConnection()) {
                                    viewModal.networkState.setValue(
                                        NetworkState.NO_INTERNET
                                    )
                                } else {
                                    // The field id is inserted into the localized saving message
                                    // shown while loading.
                                    val string: String = activityCompat.getResourceString(R.string.savingImageFieldMessage)
                                    val message: String = String.format(
                                        string,
                                        field.fieldId.getOrDefault(

                                            ""
                                        )
                                    )
                                    // The loading state, tagged save_image_field, is posted before
                                    // the upload is launched, so the progress shows from the
                                    // start.
                                    viewModal.networkState.setValue(
                                        NetworkState.loading(
                                            message,
                                            "save_image_field"
                                        )
                                    )
                                    // The upload runs on the IO dispatcher in the view model's
                                    // scope, so it is cancelled if that view model is cleared.
                                    viewModal.viewModelScope.launch(
                                        Dispatchers.IO,
                                    ) {
                                        SaveImageFieldCoroutine(
                                            viewModal,
                                            field,
                                            bitmap,
                                            selectedStampId,
                                        ).run()
                                    }
                                }
                            }
                            // The editor is notified at once with the image flag, without waiting
                            // for the background upload to finish.
                            editorActivity.onSignatureBitmapReady(
                                selectedStampId,
                                bitmap,
                                false,
                                false,
                                true,
                            )
                        }
                    }

                    // The editor opens the credential screen for no portrait.
                    ChooseTarget.READER_PORTRAIT -> Unit
                }
            }
        }
    }

}
