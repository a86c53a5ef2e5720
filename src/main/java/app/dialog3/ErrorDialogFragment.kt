/*
 * Full-screen dialog that shows the text passed under "errorMessage" and attaches
 * ErrorClickListener to the second text view. Dismissing it finishes the hosting activity and
 * removes its task.
 */
package app.dialog3

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.DualTextBinding
import app.binding2.TwoTextBaseBinding
import com.zoho.sign.sdk.R

class ErrorDialogFragment : DialogFragment() {

    lateinit var binding:TwoTextBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SignSDKFullScreenDialogAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val errorView = inflater.inflate(R.layout.zssdk_error_dialog, container, false)
        // The binding is built by hand from the inflated layout instead of being inflated by a
        // generated binding class.
        binding = DualTextBinding(null, errorView, errorView.findViewById(R.id.error_message), errorView.findViewById(R.id.error_action))

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {

        // This runs before the superclass handling, so closing the dialog in any way ends the
        // whole task, not just the dialog.
        requireActivity().finishAndRemoveTask()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives an empty message rather than null; requireArguments still throws if
        // no bundle was set.
        val errorMessage = requireArguments().getString("errorMessage", "")

        binding.titleView.text = errorMessage

        binding.subtitleView.setOnClickListener(
            ErrorClickListener(owner = this)
        )

    }

}
