/*
 * On a true value, clears contractsLoaded and attaches ContractDetailLauncher to the view model's
 * contracts, tied to the activity's lifecycle. A null or false value does nothing.
 */
package app.contracts.callbacks

import com.zoho.contracts.activity.CalendarDetailActivity
import androidx.lifecycle.Observer
import app.dashboard.CalendarDetailsViewModel

class ShowRemindersHandler(
    private val viewModel: CalendarDetailsViewModel,
    private val activity: CalendarDetailActivity
) : (Any?) -> Unit
{
    override fun invoke(value: Any?) {
        if ((value as Boolean?) == true) {
            viewModel.contractsLoaded.setValue(false)

            viewModel.contracts.observe(
                activity,
                Observer(ContractDetailLauncher(viewModel, activity))
            )
        }
    }
}
