package app.contract.ui2

import android.os.Bundle
import app.chart.setup.CalendarFragment
import com.zoho.contract.viewmodel.SignatureViewmodel
import com.zoho.contracts.CalendarEvents

class CallbackDispatcher(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val hierarchyJson = value as String?
                if (hierarchyJson != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_HIERARCHY_DATA", hierarchyJson)
                    androidx.fragment.app.E_2.a(bundle, owner as ContactTypeFragment, "SHOW_HIERARCHY_PAGE")
                }
            }

            1 -> {
                // The value must be a non-null List here, or the cast throws.
                val rawUsers = value as List<*>
                val jsonArray = S6.i_2().j(rawUsers)
                val viewModel = owner as SignatureViewmodel
                viewModel.mediatorData.k(jsonArray)
            }

            else -> {
                val calendarEvents = value as CalendarEvents
                // The event is only logged when usage tracking is enabled
                try {
                    // Each comparison reads the tracking setting again.
                    if (C7.c_2.a() == C7.d_2.ONLY_USAGE_TRACKING_WITH_PII
                        || C7.c_2.a() == C7.d_2.ONLY_USAGE_TRACKING_WITHOUT_PII
                        || C7.c_2.a() == C7.d_2.USAGE_AND_CRASH_TRACKING_WITH_PII
                        || C7.c_2.a() == C7.d_2.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                    ) {
                        u7.d_2.a(
                            "CALENDAR_EVENTS_LOADED",
                            "CALENDAR_GROUP"
                        )
                    }
                } catch (e: Exception) {
                }
                val fragment = owner as CalendarFragment
                // Nothing is populated when the fragment has no view model.
                fragment.getViewModel()?.populateEvents(fragment.getCalendarView())
            }
        }
    }
}
