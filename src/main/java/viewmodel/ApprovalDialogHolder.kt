package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applock.AppLockAuthenticator
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tracking.TrackingLevel

/**
 * The settings screen's state: the approval screen lock and the three notification choices as the
 * server keeps them, and the analytics tracking flags read from the stored tracking level. A
 * switch shows the stored value and changes only once the server has taken the new one.
 */
class ApprovalDialogHolder(
    private val settingsApi: UserSettingsApi,
    val appLockAuthenticator: AppLockAuthenticator
) : ViewModel() {

    private val approval = MutableStateFlow(false)
    private val emailNotification = MutableStateFlow(false)
    private val smsNotification = MutableStateFlow(false)
    private val pushNotification = MutableStateFlow(false)

    val approvalEnabled: StateFlow<Boolean> = approval
    val emailNotificationEnabled: StateFlow<Boolean> = emailNotification
    val smsNotificationEnabled: StateFlow<Boolean> = smsNotification
    val pushNotificationEnabled: StateFlow<Boolean> = pushNotification

    var trackingLevel: TrackingLevel = TrackingLevel.UNKNOWN
    val includePersonalData = MutableStateFlow(false)
    val crashTrackingEnabled = MutableStateFlow(false)
    val usageTrackingEnabled = MutableStateFlow(false)

    /** Reads the stored choices; a failed call leaves every switch off. */
    private val loading = viewModelScope.launch {
        runCatching { settingsApi.getSettings() }.getOrNull()?.body()?.let { show(it) }
    }

    fun updateApproval(enabled: Boolean) = update("approvalScreenLock", enabled)

    fun updateEmailNotification(enabled: Boolean) = update("emailNotification", enabled)

    fun updateSmsNotification(enabled: Boolean) = update("smsNotification", enabled)

    fun updatePushNotification(enabled: Boolean) = update("pushNotification", enabled)

    private fun update(key: String, enabled: Boolean) {
        viewModelScope.launch {
            // A change waits for the stored choices, so their answer cannot overwrite it.
            loading.join()
            val body = JsonObject().apply { addProperty(key, enabled) }
            runCatching { settingsApi.updateSettings(body) }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.let { show(it) }
        }
    }

    private fun show(answer: JsonObject) {
        val settings = answer.getAsJsonObject("settings") ?: return
        fun flag(key: String) = settings.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        approval.value = flag("approvalScreenLock")
        emailNotification.value = flag("emailNotification")
        smsNotification.value = flag("smsNotification")
        pushNotification.value = flag("pushNotification")
    }
}
