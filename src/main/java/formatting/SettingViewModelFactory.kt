/*
 * Builds view models for the settings screen, each with a SettingAction passed to its constructor;
 * on every create call it tries a SettingActionFake singleton loaded by reflection and otherwise
 * uses the action given to the factory.
 */
package formatting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.ui.SettingActionImpl

/**
 * Factory for creating SettingViewModel instances; uses the fake setting action when it is available
 */
class SettingViewModelFactory(
    private val settingAction: SettingActionImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any Exception here (class or INSTANCE field not found, a null value, a failed cast)
        // selects the injected action instead.
        val settingActionFromTryCatch: SettingAction = try {
            val fakeClass = Class.forName("com.zoho.zennonix.core.SettingActionFake")
            val fakeInstance: Any? = fakeClass.getDeclaredField("INSTANCE").get(null)
            fakeInstance as SettingAction
        } catch (exception: Exception) {
            settingAction
        }
        // The requested class must have a public constructor taking one SettingAction, or
        // getConstructor throws.
        return modelClass.getConstructor(SettingAction::class.java).newInstance(settingActionFromTryCatch)
    }
}
