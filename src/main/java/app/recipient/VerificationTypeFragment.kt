/*
 * Bottom sheet for choosing a recipient's verification type: onCreate copies the starting type and
 * option flags from arguments into a DomainVerificationViewModel, and onViewCreated shows rows by
 * those flags, wires their listeners and applies the type. updateVerificationType badges the
 * chosen row and rebuilds viewModel.verificationType, giving OFFLINE a six-digit code held in
 * domainName, which typing in the code field then updates. verificationState decides whether the
 * verify button is enabled and the sheet can be dismissed.
 */
package app.recipient

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding2.VerificationDialogBinding
import app.dialog3.BaseBottomSheetFragment
import app.sign.request.DomainVerificationViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.createCheckableDrawable
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.gson
import java.security.SecureRandom
import kotlin.math.abs

class VerificationTypeFragment : BaseBottomSheetFragment() {

    lateinit var binding: VerificationDialogBinding
    override fun isExpandable() = true
    val viewModel: DomainVerificationViewModel by viewModels()

    /**
     * Assigned from outside, for example by FragmentAttachListener pointing it at the host's
     * setVerificationType; null until then.
     */
    var verificationTypeCallback: ((DomainVerificationType) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on first creation; after recreation the viewModels() state is
        // kept, and reading them again would overwrite the user's choices.
        if (savedInstanceState == null) {
            // requireArguments throws when the sheet was shown without arguments;
            // "verification_type" must hold JSON for a DomainVerificationType.
            val bundle = requireArguments()

            viewModel.verificationType = gson.fromJson(
                bundle.getString("verification_type"),
                DomainVerificationType::class.java
            )
            viewModel.hasVerifiedDomain =
                bundle.getBoolean("show_offline_validation_option", false)
            viewModel.canRetry =
                bundle.getBoolean("show_email_validation_option", false)
            viewModel.isSubmitting =
                bundle.getBoolean("show_sms_validation_option", false)
            viewModel.isLoadingDomain =
                bundle.getBoolean("show_kba_validation_option", false)
            viewModel.isEnabled =
                bundle.getBoolean("is_from_template", false)
            // Seeds domainName with any incoming offline code so updateVerificationType reuses it
            // instead of generating one.
            viewModel.domainName = viewModel.verificationType.offlineCode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerificationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offline row stays hidden whenever isEnabled is true, even if hasVerifiedDomain is
        // set; noneHeader's visibility is not changed here.
        binding.offlineHeader.root.isVisible = !viewModel.isEnabled && viewModel.hasVerifiedDomain
        binding.smsHeader.root.isVisible = viewModel.isSubmitting
        binding.emailHeader.root.isVisible = viewModel.canRetry
        binding.kbaHeader.root.isVisible = viewModel.isLoadingDomain

        binding.emailHeader.setIcon(requireContext().createCheckableDrawable(R.drawable.zssdk_ic_email))
        binding.noneHeader.setIcon(requireContext().createCheckableDrawable(R.drawable.zssdk_ic_eye_24))
        binding.offlineHeader.setIcon(requireContext().createCheckableDrawable(R.drawable.zssdk_ic_shield_check))
        binding.smsHeader.setIcon(requireContext().createCheckableDrawable(R.drawable.zssdk_ic_mobile_24))
        binding.kbaHeader.setIcon(requireContext().createCheckableDrawable(R.drawable.zssdk_ic_id_card))

        // While verificationState is true the verify button is enabled and the sheet cannot be
        // dismissed by back or outside taps; false reverses both.
        viewModel.verificationState.observe(viewLifecycleOwner) {
            binding.verifyButton.isEnabled = it
            isCancelable = !it
        }

        binding.noneHeader.rootLayout.setOnClickListener(NoneVerificationClickListener(this, binding))
        binding.smsHeader.rootLayout.setOnClickListener(SmsVerificationClickListener(this, binding))
        binding.emailHeader.rootLayout.setOnClickListener(EmailVerificationClickListener(this, binding))
        binding.offlineHeader.rootLayout.setOnClickListener(OfflineVerificationClickListener(this, binding))
        binding.kbaHeader.rootLayout.setOnClickListener(KbaVerificationClickListener(this, binding))
        binding.verifyButton.setOnClickListener(VerifyCodeClickListener(this))
        binding.offlineHeader.inputLayout.setEndIconOnClickListener(CopyCodeClickListener(this))

        updateVerificationType(viewModel.verificationType.type)

        binding.offlineHeader.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding.offlineHeader) {
                    if (inputLayout.isErrorEnabled) {
                        inputLayout.isErrorEnabled = false
                    }
                }

                // Only a net change of one character counts: typing or deleting one digit gives
                // abs(1 - 0) or abs(0 - 1) = 1, while filling an empty field with a six-digit code
                // gives abs(6 - 0) = 6 and is skipped.
                if (abs(count - before) == 1) {
                    viewModel.verificationState.value = true
                    viewModel.domainName = s.toString()
                    viewModel.verificationType.offlineCode = viewModel.domainName
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Makes type the current selection and can be called repeatedly; domainName keeps its code
     * across calls, so leaving OFFLINE and coming back shows the same code rather than a new one.
     */
    fun updateVerificationType(type: VerificationType) {
        val isOffline = type == VerificationType.OFFLINE

        binding.offlineHeader.isVisible = isOffline

        if (isOffline) {
            if (viewModel.domainName.isBlank()) {
                // nextInt(900000) returns 0..899999, so the code falls in 100000..999999.
                viewModel.domainName = SecureRandom().nextInt(900000).plus(100000).toString()
            }

            // Setting the text fires the TextWatcher above, whose one-character check ignores this
            // whole-code fill.
            binding.offlineHeader.editInput.post {
                binding.offlineHeader.editInput.setText(viewModel.domainName)
            }
        }

        with(binding) {
            noneHeader.setShowBadge(type == VerificationType.NONE)
            smsHeader.setShowBadge(type == VerificationType.SMS)
            emailHeader.setShowBadge(type == VerificationType.EMAIL)
            offlineHeader.setShowBadge(type == VerificationType.OFFLINE)
            kbaHeader.setShowBadge(type == VerificationType.KBA)
        }

        // A fresh object replaces the old one; offlineCode carries domainName only for OFFLINE and
        // is empty for every other type.
        viewModel.verificationType = DomainVerificationType(
            type,
            if (type == VerificationType.OFFLINE) viewModel.domainName else ""
        )
    }
}
