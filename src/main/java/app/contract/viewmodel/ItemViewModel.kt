package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth5.AuthRepository
import app.session.UserSessionStore
import com.google.gson.JsonObject
import com.zoho.contract.model.obligationdata.Obligation
import errorhandling.ErrorViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * One obligation on its detail pages (one-time, recurring overview and due history): the texts
 * the pages bind and the status changes picked in their spinners.
 */
class ItemViewModel(
    val apiRepo: AuthRepository,
    val appDataModule: UserSessionStore,
) : ErrorViewModel() {
    var obligation: Obligation? = null
    var contractId: String? = null
    var apiName: String? = null
    /** The contract's active state; 5 means status changes are refused. */
    var entityId: Int? = null

    val messageData = MutableLiveData<String>()
    val enabledData = MutableLiveData<Boolean>()
    val sequenceText = MutableLiveData<String?>()
    val dueOnText = MutableLiveData<String?>()
    val startDateText = MutableLiveData<String?>()
    val frequencyText = MutableLiveData<String?>()
    val countText = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    /** True when a refused status change should explain the restriction. */
    val refreshData = MutableLiveData<Boolean>()
    /** True once the server accepted a status change. */
    val resultData = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    fun currentObligation(): Obligation = requireNotNull(obligation)

    /** Sends the status of the picked spinner row: 0 is 11, 1 is 12 and 2 is 14. */
    fun onPositionSelected(position: Int) {
        val status = when (position) {
            0 -> 11
            1 -> 12
            2 -> 14
            else -> return
        }
        val payload = JsonObject()
        payload.addProperty("status", status)
        isLoading.value = true
        viewModelScope.launch { obligationStatusCoroutine(payload, status) }
    }

    /** Hands the current texts to the bound views again. */
    fun refresh() {
        messageData.value = messageData.value
        sequenceText.value = sequenceText.value
        dueOnText.value = dueOnText.value
        startDateText.value = startDateText.value
        frequencyText.value = frequencyText.value
        countText.value = countText.value
        enabledData.value = enabledData.value
    }

    companion object {
        /**
         * Text for a one-time obligation due on [date] ("MMM dd, yyyy") that counts [count] days;
         * a date in another form throws ParseException.
         */
        fun formatRecurrence(count: Int, date: String): String {
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val dueDate = format.format(format.parse(date)!!)
            return "$count ${if (count == 1) "day" else "days"} before $dueDate"
        }
    }
}
