/*
 * Click handler for a dropdown item that passes the chosen option to onChange and stores it in
 * currentValue. When previousValue is false, it first requires a network connection and skips an
 * option equal to currentValue. Without a connection it shows a long toast and changes nothing.
 */
package app.contract.ui5

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.contract.common.showToast
import app.resources.AppResources.getString
import app.contract.util.isNetworkAvailable
import com.zoho.contract.R

class DropdownSelectAction(
    private val previousValue: Boolean?,
    private val newValue: String,
    private val onChange: (String) -> Unit,
    private val context: Context,
    private val currentValue: MutableState<String>,
    private val resultFlag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only previousValue == false takes the guarded path; true or null applies the new
        // value directly.
        if (previousValue == false) {
            if (isNetworkAvailable()) {
                if (newValue != currentValue.value) {
                    onChange.invoke(newValue)
                    currentValue.value = newValue
                }
            } else showToast(
                context,
                getString(R.string.no_internet_txt),
                Toast.LENGTH_LONG
            )
        } else {
            onChange.invoke(newValue)
            currentValue.value = newValue
        }
        // Runs on every branch, including the offline and unchanged-value cases.
        resultFlag.value = false
    }
}
