/*
 * Shows a bottom sheet of four recipient action buttons, enables the one matching the action type
 * passed in as JSON, and reports the button the user taps. onCreate decodes the type from
 * arguments and onCreateView inflates the binding. onViewCreated then fills that binding with
 * icons, enabled state and click handlers, so this lifecycle order must hold before either
 * lateinit field is read. Each tap dismisses the sheet, records the new type and forwards it to
 * actionPresenter; the forward is skipped while actionPresenter is null.
 */
package app.recipient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding2.QuadButtonBinding
import app.dialog3.BaseBottomSheetFragment
import app.sign.request.DomainUserViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.createCheckableDrawable
import com.zoho.sign.sdk.util.GsonUtil

class ActionTypeFragment : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuadButtonBinding
    /**
     * Holds the type decoded in onCreate, then is overwritten by whichever button is tapped.
     */
    lateinit var selectedActionType: RecipientActionType
    /**
     * Set by the host after construction and not kept in arguments, so a sheet the system
     * recreates starts with it null and its taps only dismiss.
     */
    var actionPresenter: DownloadHelper? = null
    /** The picked action handed to actionPresenter, as the sheet's own buttons do; null while no presenter is set. */
    val onActionSelected: ((RecipientActionType) -> Unit)?
        get() = actionPresenter?.let { presenter -> { type: RecipientActionType -> presenter.downloadTemplate(type) } }
    private val viewModel: DomainUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when no arguments bundle was set; the
        // string under argument_action_type must be the Gson JSON form of a RecipientActionType.
        selectedActionType =
            GsonUtil.gson.fromJson(
                requireArguments().getString("argument_action_type"),
                RecipientActionType::class.java,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate<QuadButtonBinding>(
                inflater,
                R.layout.bottom_sheet_recipient_action_type,
                container,
                false,
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until the first emission arrives, the fourth button keeps the visibility it was inflated
        // with; each later emission sets it again.
        viewModel.user.observe(this) {
            // BuildConfig.IS_READY_FOR_QES_SIGNATURE decides whether the fourth button shows (the
            // user's features hold no flag for it).
            val showQualifiedSignature =
                BuildConfig.IS_READY_FOR_QES_SIGNATURE
            binding.fourthButton.root.visibility =
                if (showQualifiedSignature) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // The icon order here is first approver, second in-person, third view, fourth draw,
        // matching the types the click handlers below send.
        binding.fourthButton.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_draw))
        binding.secondButton.setIcon(
            createCheckableDrawable(
                requireContext(),
                R.drawable.inperson,
            ),
        )
        binding.thirdButton.setIcon(
            createCheckableDrawable(
                requireContext(),
                R.drawable.ic_view,
            ),
        )
        binding.firstButton.setIcon(
            createCheckableDrawable(
                requireContext(),
                R.drawable.ic_approver,
            ),
        )
        // Only the button matching the incoming type gets setEnabled(true); any other type leaves
        // all four as inflated. Example: VIEW enables thirdButton only.
        when (selectedActionType) {
            RecipientActionType.SIGN -> binding.fourthButton.setEnabled(true)
            RecipientActionType.VIEW -> binding.thirdButton.setEnabled(true)
            RecipientActionType.INPERSONSIGN -> binding.secondButton.setEnabled(true)
            RecipientActionType.APPROVER -> binding.firstButton.setEnabled(true)
            else -> {}
        }
        binding.fourthButton.rootLayout.setOnClickListener {
            // dismiss runs before the presenter call, so the sheet is already closing when
            // downloadTemplate receives SIGN; the other three handlers keep the same order.
            dismiss()
            selectedActionType = RecipientActionType.SIGN
            actionPresenter?.downloadTemplate(RecipientActionType.SIGN)
        }
        binding.thirdButton.rootLayout.setOnClickListener {
            dismiss()
            selectedActionType = RecipientActionType.VIEW
            actionPresenter?.downloadTemplate(RecipientActionType.VIEW)
        }
        binding.secondButton.rootLayout.setOnClickListener {
            dismiss()
            selectedActionType = RecipientActionType.INPERSONSIGN
            actionPresenter?.downloadTemplate(RecipientActionType.INPERSONSIGN)
        }
        binding.firstButton.rootLayout.setOnClickListener {
            dismiss()
            selectedActionType = RecipientActionType.APPROVER
            actionPresenter?.downloadTemplate(RecipientActionType.APPROVER)
        }
    }
}
