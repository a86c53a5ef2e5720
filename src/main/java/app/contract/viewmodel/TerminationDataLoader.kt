/*
 * Fills the termination screen fields of a ContractViewModel2 from a JSON onboarding response
 * stored in preferences and from the first contract in the given details. The preferences flow is
 * read and mapped to the stored string, then each emission is collected, parsed and applied.
 * Because DataStore data emits again on every change, load stays suspended while the flow is
 * active and reapplies the fields on each emission. The currency symbol is written to hintText
 * first because later steps read it back to prefix every amount.
 */
package app.contract.viewmodel

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import json.JsonParser
import app.resources.AppResources
import app.resources.SignerStore
import app.ui3.UiUtils
import app.ui3.getCurrencyCode
import app.ui3.getCurrencySymbol
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt

class TerminationDataLoader {
    suspend fun load(viewModel: ContractViewModel2, details: ContractBasicDetails) {
        // The stored value under this key is parsed below as a whole onboarding response, not as a
        // bare code.
        val dataKey = stringPreferencesKey("CURRENCYCODE")
        val dataStore = SignerStore.dataStore
        val dataFlow = dataStore.data
        dataFlow
            .catch { error ->
                // Read failures fall back to empty preferences; anything else propagates
                if (error is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw error
                }
            }
            .map { prefs -> prefs[dataKey] }
            .collect { jsonString ->
                if (jsonString != null) {
                    val response = JsonParser.fromJson(OnBoardingResponse::class.java, jsonString)
                    // A parse that yields null also leaves every field unchanged.
                    if (response != null) {
                        // Only the first contract is used; an empty contracts list makes this
                        // index throw.
                        val contract = details.contracts[0]
                        viewModel.notifyText.setValue(getCurrencyCode(response, contract.currency))
                        // Later amount strings read this symbol back with getValue, so it must be
                        // set before them.
                        viewModel.hintText.setValue(getCurrencySymbol(response, contract.currency))
                        
                        if (contract.termination != null) {
                            val term = contract.termination
                            viewModel.sendText.setValue(term?.reason?.terminationReason)
                            // dropLast(8) cuts the last eight characters, so a 20-character value
                            // keeps its first 12; a value shorter than eight becomes empty.
                            viewModel.resendText.setValue(term?.addedTime?.dropLast(8))
                            viewModel.markText.setValue(term?.effectiveDate?.dropLast(8))
                            viewModel.recallText.setValue(term?.notes)
                            viewModel.extendText.setValue(term?.fileDetail?.extension)
                            viewModel.renewText.setValue(term?.fileDetail?.name)
                            viewModel.primaryActionVisible.setValue(AppResources.getString(R.string.non_editable).format(viewModel.contractName))
                            // The extension gets a leading dot; a null extension yields the text
                            // ".null".
                            viewModel.noteText.setValue(".${term?.fileDetail?.extension}")

                            // Without an amount type, only signFlag is cleared and no financial
                            // text is set.
                            if (contract.amountType != null) {
                                // signFlag is true only when the termination carries financial
                                // data.
                                viewModel.signFlag.setValue(term?.financialData != null)
                                var deleteText = ""
                                var signButtonText = "-"
                                // The rounded balance amount selects the label and the sign shown
                                // between the amounts. For type 0, codes 0 and 3 give "+", code 4
                                // keeps the initial "-", and anything else, including null, blanks
                                // both. For example, 2.6 rounds to 3 and gives the on-time gain
                                // label with "+".
                                if (contract.amountType == 0) {
                                    deleteText = when (term?.financialData?.balanceAmount?.roundToInt()) {
                                        0 -> { signButtonText = "+"; AppResources.getString(R.string.contract_credited) }
                                        3 -> { signButtonText = "+"; AppResources.getString(R.string.contract_gain_ontime) }
                                        4 -> AppResources.getString(R.string.contract_loss_ontime)
                                        else -> { signButtonText = ""; "" }
                                    }
                                } else if (contract.amountType == 1) {
                                    // For type 1 the codes are 0 and 1 with "+", and 2 with "-";
                                    // other values blank both.
                                    deleteText = when (term?.financialData?.balanceAmount?.roundToInt()) {
                                        0 -> { signButtonText = "+"; AppResources.getString(R.string.contract_refunded) }
                                        1 -> { signButtonText = "+"; AppResources.getString(R.string.contract_gain_early) }
                                        2 -> AppResources.getString(R.string.contract_loss_early)
                                        else -> { signButtonText = ""; "" }
                                    }
                                } else {
                                    // Any other amount type shows no label and no sign.
                                    signButtonText = ""
                                }
                                viewModel.deleteText.setValue(deleteText)
                                // The result has the form "SYMfinal (SYMreceived sign SYMcredit)".
                                // A blank sign leaves two spaces between the amounts.
                                signButtonText = "${viewModel.hintText.getValue()}${UiUtils.formatFloat(term?.financialData?.finalContractAmount)} (${viewModel.hintText.getValue()}${UiUtils.formatFloat(term?.financialData?.amountReceived)} $signButtonText ${viewModel.hintText.getValue()}${UiUtils.formatFloat(term?.financialData?.creditDue)})"
                                viewModel.signButtonText.setValue(signButtonText)
                                viewModel.secondaryText.setValue("${viewModel.hintText.getValue()}${UiUtils.formatFloat(contract.amount)}")
                                // Only the magnitude of the difference is shown, and the value is
                                // null when there is no difference.
                                viewModel.signLabel.setValue(term?.financialData?.difference?.let { UiUtils.formatFloat(abs(it)) })

                                // The gain and loss fields are written only when financial data
                                // exists; otherwise they keep earlier values.
                                if (term?.financialData != null) {
                                    // Type 0 uses the future notification strings; every other
                                    // non-null type uses the past ones.
                                    if (contract.amountType == 0) {
                                        // A difference that rounds to zero, such as 0.4, counts as
                                        // no change, and so does a null difference through the
                                        // zero default. A value such as -0.6 rounds to -1 and goes
                                        // on to the sign test.
                                        if ((term.financialData?.difference?.roundToInt() ?: 0) == 0) {
                                            viewModel.sentFlag2.setValue(false)
                                        } else {
                                            // The sign of the unrounded difference chooses gain or
                                            // loss, and reminderText gets the matching "GAIN" or
                                            // "LOSS" tag.
                                            if (term.financialData?.difference!! > 0) {
                                                viewModel.sentFlag2.setValue(true)
                                                viewModel.deadlineText.setValue(AppResources.getString(R.string.contract_gained))
                                                viewModel.reminderText.setValue("GAIN")
                                                // The format arguments are the absolute difference,
                                                // formatted, followed by the currency symbol.
                                                viewModel.expiryText.setValue(AppResources.getString(R.string.contract_future_notify_gain).format(UiUtils.formatFloat(abs(term.financialData?.difference!!)), viewModel.hintText.getValue()))
                                            } else {
                                                viewModel.sentFlag2.setValue(true)
                                                viewModel.deadlineText.setValue(AppResources.getString(R.string.contract_lost))
                                                viewModel.reminderText.setValue("LOSS")
                                                viewModel.expiryText.setValue(AppResources.getString(R.string.contract_future_notify_loss).format(UiUtils.formatFloat(abs(term.financialData?.difference!!)), viewModel.hintText.getValue()))
                                            }
                                        }
                                    } else {
                                        if ((term.financialData?.difference?.roundToInt() ?: 0) == 0) {
                                            viewModel.sentFlag2.setValue(false)
                                        } else {
                                            // This follows the same gain and loss split as the
                                            // type 0 branch, but uses the past notification
                                            // strings.
                                            if (term.financialData?.difference!! > 0) {
                                                viewModel.sentFlag2.setValue(true)
                                                viewModel.deadlineText.setValue(AppResources.getString(R.string.contract_gained))
                                                viewModel.reminderText.setValue("GAIN")
                                                viewModel.expiryText.setValue(AppResources.getString(R.string.contract_past_notify_gain).format(UiUtils.formatFloat(abs(term.financialData?.difference!!)), viewModel.hintText.getValue()))
                                            } else {
                                                viewModel.sentFlag2.setValue(true)
                                                viewModel.deadlineText.setValue(AppResources.getString(R.string.contract_lost))
                                                viewModel.reminderText.setValue("LOSS")
                                                viewModel.expiryText.setValue(AppResources.getString(R.string.contract_past_notify_loss).format(UiUtils.formatFloat(abs(term.financialData?.difference!!)), viewModel.hintText.getValue()))
                                            }
                                        }
                                    }
                                }
                            } else {
                                viewModel.signFlag.setValue(false)
                            }
                        }
                    }
                }
            }
    }
}
