/*
 * Bottom sheet that tells the user why an action cannot go ahead. The constructor supplies the
 * title, an entity name that is quoted into the second text, and errorType with altValue or
 * extraValue, which together choose the third text and whether it shows. onCreateView inflates the
 * detail_summary layout and fills the labels. onViewCreated then attaches click listeners to the
 * first two labels, and each listener is handed this sheet. The view model is scoped to the host
 * activity, so its state is shared with the activity's other fragments.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.contract.viewmodel.ContractViewModel2
import app.databinding.DetailSummaryBinding2

class ErrorScreenFragment(
    private val title: String,
    private val entityName: String?,
    private val altValue: String?,
    private val extraValue: String?,
    private val errorType: Int?
) : HiltBottomSheetBaseV() {

    // The system recreates the sheet (rotation, process restore) through this constructor. The
    // detail shows the sheet again from submitSheetVisible with its texts, so onCreate closes the
    // recreated copy.
    constructor() : this("", null, null, null, null)

    val viewModel: ContractViewModel2 by activityViewModels()
    private lateinit var binding: DetailSummaryBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect if it is called before the dialog is built, and that happens
        // after onCreate.
        setStyle(STYLE_NORMAL, R.style.ComplexItemBottomSheetStyle)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.detail_summary, container, false)
        // With the view lifecycle as owner, bound LiveData stops updating when the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.thirdLabel.text = title

        // The string template renders a null entityName as the word null inside the quotes.
        binding.fourthLabel.text = getString(
            R.string.qt_in_person_or_via_phone,
            "\"$entityName\""
        )

        // Example: errorType 1 with altValue equal to subscription_ended_lowercase, ignoring case,
        // gives the subscription-ended text. errorType 2 makes the same check on extraValue
        // instead. A null altValue or extraValue never matches, and a null errorType or any value
        // outside 1 to 4 falls to the service-unavailable text.
        binding.fifthLabel.text = when (errorType) {
            1 -> {
                if (altValue.equals(getString(R.string.subscription_ended_lowercase), true)) {
                    getString(R.string.qt_subscription_ended_in_person_or_via_email)
                } else {
                    getString(R.string.qt_service_unavailable_in_person_or_via_email)
                }
            }
            2 -> {
                if (extraValue.equals(getString(R.string.subscription_ended_lowercase), true)) {
                    getString(R.string.qt_subscription_ended_in_person_or_via_email)
                } else {
                    getString(R.string.qt_feature_in_person_or_via_email)
                }
            }
            3 -> {
                getString(R.string.qt_feature_unavailable_in_person_or_via_email)
            }
            4 -> {
                getString(R.string.qt_feature_limit_in_person_or_via_email)
            }
            else -> {
                getString(R.string.qt_service_unavailable_in_person_or_via_email)
            }
        }

        // Only types 3 and 4 set visibility here: the text is hidden when extraValue equals
        // qt_pdf_text, ignoring case. For the other types the layout's own visibility stands.
        if (errorType == 3 || errorType == 4) {
            if (extraValue.equals(getString(R.string.qt_pdf_text), true)) {
                binding.fifthLabel.visibility = View.GONE
            } else {
                binding.fifthLabel.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstLabel.setOnClickListener(InPersonActionClickListener(this, 0))
        binding.secondLabel.setOnClickListener(ApproverActionClickListener(this, 0))
    }
}
