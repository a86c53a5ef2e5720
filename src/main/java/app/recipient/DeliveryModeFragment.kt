/*
 * Shows a bottom sheet with an email row and an SMS row and marks the current delivery mode, which
 * arrives as a JSON argument. A tap on a row reports EMAIL or EMAIL_SMS through onModeSelected and
 * then dismisses the sheet. The caller has to set onModeSelected before the user taps.
 */
package app.recipient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.DeliveryModeBinding
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.createCheckableDrawable
import com.zoho.sign.sdk.network.gson

class DeliveryModeFragment : BaseBottomSheetFragment() {

    /**
     * When this is null, a tap still dismisses the sheet, but the choice is lost.
     */
    var onModeSelected: ((DeliveryModeType) -> Unit)? = null

    /**
     * This is assigned in onCreateView, and reading it before then throws.
     */
    lateinit var binding: DeliveryModeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeliveryModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailItem.setIcon(requireContext().createCheckableDrawable(R.drawable.ic_sign_email))
        binding.smsItem.setIcon(requireContext().createCheckableDrawable(R.drawable.ic_bng_dockeditemsms))

        // requireArguments throws if the fragment was created without arguments.
        val modeJson = requireArguments().getString("argument_delivery_mode")
        // If the key is missing, gson returns null, and then neither row is enabled.
        val currentMode = gson.fromJson(modeJson, DeliveryModeType::class.java)

        // At most one row is enabled: EMAIL enables only the email row, EMAIL_SMS enables only the
        // SMS row, and any other value enables neither.
        binding.emailItem.setEnabled(currentMode == DeliveryModeType.EMAIL)
        binding.smsItem.setEnabled(currentMode == DeliveryModeType.EMAIL_SMS)

        binding.emailItem.rootLayout.setOnClickListener(EmailDeliveryClickListener(this))
        // Mode 0 of the shared listener reports EMAIL_SMS.
        binding.smsItem.rootLayout.setOnClickListener(DeliveryOptionClickListener(this, 0))
    }

}
