/*
 * Turns the recipients' placed fields into the JSON body for a field-data submission.
 * getPostParams calls constructOthersSignRequestBody, which walks every field of every recipient
 * and sorts each into a per-type map keyed by the field's signer id. It then wraps those maps in
 * FieldImageRequestBody and FieldDataRequestBody, and Gson serializes the result inside
 * OthersSignRequestBody. The three public flags are object-wide state: each build resets them,
 * then raises the flag for signature, initial or stamp when such a field has a value, so they
 * describe only the most recent build.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.network.gson

import java.text.SimpleDateFormat
import java.util.Locale

internal object OthersSignDataPostParamProvider {

    var addedInitialImage = false
    var addedStampImage = false
    var addedSignImage = false

    /**
     * isForOffline only decides whether the per-type image information is sent. Every map is keyed
     * by signer id, or an empty string when it is absent, so fields of one signer in the same
     * category overwrite each other and the last one visited wins. For example, two filled
     * Signature fields for one signer leave only the second field's position in
     * imageFieldsPositionData.
     */
    private fun constructOthersSignRequestBody(recipientList: List<RecipientInfo>, isForOffline : Boolean): FieldDataRequestBody {
        // Set when any signature, initial, image or stamp field carries data
        var hasFilledImage = false
        // Reset before the loop so the flags reflect this call alone.
        addedInitialImage = false
        addedStampImage = false
        addedSignImage = false
        val filledData = mutableMapOf<String, Boolean?>()
        val imageInformation = mutableMapOf<String, Boolean?>()
        val imageFieldsPositionData = mutableMapOf<String, Map<String, String>>()
        val dateFieldData = mutableMapOf<String, String?>()
        val textFieldData = mutableMapOf<String, String>()
        val checkBoxFieldData = mutableMapOf<String, Boolean>()
        val radioGroupFieldData = mutableMapOf<String, String?>()
        val checkOutFieldData = mutableMapOf<String, Boolean>()
        for (recipient in recipientList) {
            // Each key goes through toInt() before the lookup; a key with no field yields null and
            // the let skips it.
            for (findex in recipient.recipientFields.keys) {
                val field = recipient.recipientFields[findex.toInt()]
                field?.let { signfield ->
                    val recipientAction = signfield.signerId.getOrDefault("")
                    // fieldName is treated as the field's value: null counts as unfilled, and for
                    // date and text types this string is what gets sent.
                    val componentName = signfield.fieldName
                    val componentHint = signfield.hint
                    when (signfield.fieldType) {
                        "Signature" -> {
                            if (componentName != null) {
                                if(!addedSignImage){
                                    addedSignImage = true
                                }
                                // imageInformation is keyed per type, not per signer, so an empty
                                // field of the same type visited later sets the entry back to
                                // false while hasFilledImage stays true.
                                filledData[recipientAction] = true
                                imageInformation["Signature"] = true
                                // Geometry values are sent as strings built by template
                                // interpolation.
                                imageFieldsPositionData[recipientAction] = mutableMapOf(
                                    "width" to "${signfield.width}",
                                    "height" to "${signfield.height}",
                                    "x_value" to "${signfield.xValue}",
                                    "y_value" to "${signfield.yValue}"
                                )
                                hasFilledImage = true
                            } else {
                                filledData[recipientAction] = false
                                imageInformation["Signature"] = false
                            }
                        }

                        "Initial" -> {
                            if (componentName != null) {
                                if(!addedInitialImage){
                                    addedInitialImage = true
                                }
                                filledData[recipientAction] = true
                                imageInformation["Initial"] = true
                                imageFieldsPositionData[recipientAction] = mutableMapOf(
                                    "width" to "${signfield.width}",
                                    "height" to "${signfield.height}",
                                    "x_value" to "${signfield.xValue}",
                                    "y_value" to "${signfield.yValue}"
                                )
                                hasFilledImage = true
                            } else {
                                filledData[recipientAction] = false
                                imageInformation["Initial"] = false
                            }
                        }

                        "Stamp" -> {
                            if (componentName != null) {
                                if(!addedStampImage){
                                    addedStampImage = true
                                }
                                filledData[recipientAction] = true
                                imageInformation["Stamp"] = true
                                imageFieldsPositionData[recipientAction] = mutableMapOf(
                                    "width" to "${signfield.width}",
                                    "height" to "${signfield.height}",
                                    "x_value" to "${signfield.xValue}",
                                    "y_value" to "${signfield.yValue}"
                                )
                                hasFilledImage = true
                            } else {
                                filledData[recipientAction] = false
                                imageInformation["Stamp"] = false
                            }
                        }

                        "Image" -> {
                            // Image sets no added flag, unlike signature, initial and stamp.
                            if (componentName != null) {
                                filledData[recipientAction] = true
                                imageInformation["Image"] = true
                                imageFieldsPositionData[recipientAction] = mutableMapOf(
                                    "width" to "${signfield.width}",
                                    "height" to "${signfield.height}",
                                    "x_value" to "${signfield.xValue}",
                                    "y_value" to "${signfield.yValue}"
                                )
                                hasFilledImage = true
                            }else{
                                filledData[recipientAction] = false
                                imageInformation["Image"] = false
                            }
                        }

                        "Date" -> {
                            // Date values are stored as entered; an unfilled date adds no entry.
                            if(componentName != null){
                                dateFieldData[recipientAction] = componentName
                            }
                        }

                        "Checkbox" -> {
                            if(componentName!= null){
                                // String.toBoolean() is true only for "true" in any letter case,
                                // so "yes" or "1" is stored as false.
                                val fieldData = componentName.toBoolean()
                                checkBoxFieldData[recipientAction] = fieldData
                            }
                        }

                        "Checkout" ->{
                            // Stored as false whatever the field holds.
                            checkOutFieldData[recipientAction] = false
                        }

                        "Radiogroup" -> {
                            // Every subfield is checked, so if several are marked default the last
                            // one wins; with none marked, the signer gets no entry.
                            for(field in signfield.subFields){
                                if(field.defaultValue){
                                    radioGroupFieldData[recipientAction] = field.subFieldId
                                }
                            }
                        }

                        "CustomDate"->{
                            if (componentName != null) {
                                // The value is parsed with fillColor, or an empty string, as the
                                // second argument; if parsing yields null, the signer's date entry
                                // is null rather than absent.
                                val date = componentName.parseDate(signfield.fillColor.getOrDefault(""))
                                dateFieldData[recipientAction] = date?.let {
                                    // Reformatted as two-digit day, full English month name and
                                    // four-digit year, whatever the device locale.
                                    val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                                    formatter.format(date)
                                }
                            }
                        }

                        else -> {
                            // All other types count as text: the value is preferred, then the
                            // hint, then an empty string, so every such field gets an entry.
                            if (componentName != null) {
                                textFieldData[recipientAction] = componentName
                            } else if (componentHint != null) {
                                textFieldData[recipientAction] = componentHint
                            } else {
                                textFieldData[recipientAction] = ""
                            }
                        }
                    }
                }
            }
        }
        // imageInformation is passed only for offline builds with at least one filled image field;
        // otherwise it is null.
        val fieldImageRequestBody = FieldImageRequestBody(
            filledData,
            if(isForOffline && hasFilledImage) imageInformation else null,
            imageFieldsPositionData
        )
        // Arguments are positional here and above, so their order must match each constructor.
        return FieldDataRequestBody(
            fieldImageRequestBody,
            textFieldData,
            dateFieldData,
            checkBoxFieldData,
            radioGroupFieldData,
            checkOutFieldData
        )
    }

    /**
     * With the default isForOffline of false, the image information is always null; the wrapper
     * places the maps under "field_data".
     */
    fun getPostParams(recipientList: List<RecipientInfo>, isForOffline : Boolean = false): String {
        val othersSignRequestBody = OthersSignRequestBody(constructOthersSignRequestBody(recipientList,isForOffline))
        val gson = gson
        return gson.toJson(othersSignRequestBody)
    }
}
