package app.chooser

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding2.FlexItemsBinding
import credential.ChooseTarget
import credential.ChooserAction
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.R
import java.io.Serializable

/**
 * A bottom sheet dialog fragment displaying credential actions.
 * These are actions that clients can use to update the signatures or
 * stamps attached to the signatures.
 *
 * These include:
 * 1) Draw the signature on the screen.
 * 2) Type the signature as text.
 * 3) Take a photo of the signature using the device camera.
 * 4) Upload a saved photo containing the signature.
 */
class CredentialUpdateChooserFragment : BaseBottomSheetFragment() {

    // The signature property that the chooser updates.
    var chooseFor: ChooseTarget = ChooseTarget.SIGNATURE

    // Flag indicating whether image upload is allowed or not.
    private var isUploadAllowed: Boolean = true

    // Flag indicating whether image capture (using camera) is allowed or not.
    private var isCaptureAllowed: Boolean = true

    // A callback triggered when an action is selected.
    var onChooseCallback: ((ChooserAction, ChooseTarget) -> Unit)? = null

    // Holds view binding references to the fragment views.
    private lateinit var binding: FlexItemsBinding

    /**
     * requireArguments throws if no Bundle was set, so create this fragment through show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()

        // On Android API level 33 or above, read the argument with a helper method.
        // Otherwise fall back to the deprecated getSerializable method.
        chooseFor = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // A missing value reads as SIGNATURE, while show defaults to STAMP.
                ChooserArguments.read(arguments) ?: ChooseTarget.SIGNATURE
            }
            else -> {
                // The as? cast gives null for a missing or non-ChooseTarget value, which falls
                // back to SIGNATURE.
                @Suppress("DEPRECATION")
                arguments.getSerializable(KEY_CHOOSE_FOR) as? ChooseTarget
                        ?: ChooseTarget.SIGNATURE
            }
        }

        // Check if image uploading is allowed or not.
        isUploadAllowed = arguments.getBoolean(KEY_ALLOW_IMAGE_UPLOAD, true)

        // Check if image capture using camera is allowed or not.
        isCaptureAllowed = arguments.getBoolean(KEY_ALLOW_IMAGE_CAPTURE, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate and initialize the layout using view binding.
        binding = FlexItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the chooser type as a readable text.
        val chooseForText = getString(
            when (chooseFor) {
                // This when has no else branch, so each ChooseTarget needs its own title string
                // here.
                ChooseTarget.SIGNATURE -> R.string.text_chooser_for_signature
                ChooseTarget.INITIAL -> R.string.text_chooser_for_initial
                ChooseTarget.STAMP_SCAN -> R.string.text_chooser_for_signature_area_stamp
                ChooseTarget.STAMP -> R.string.text_chooser_for_signature_area_stamp
                ChooseTarget.IMAGE -> R.string.text_chooser_for_signature_area_image
                ChooseTarget.READER_PORTRAIT -> R.string.text_chooser_for_reader_image
            }
        )

        // Update the fragment title.
        binding.titleText.text = getString(
            R.string.text_chooser_title,
            chooseForText
        )

        // If the signature object is a stamp or signature area image, adjust the buttons
        // visibilities accordingly.
        if (chooseFor == ChooseTarget.STAMP || chooseFor == ChooseTarget.IMAGE) {
            // STAMP and IMAGE hide draw and type and offer only photo and upload, each gated by
            // its flag. Other targets keep all four items.
            binding.fourthItem.root.visibility = when (isUploadAllowed) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.secondItem.root.visibility = when (isCaptureAllowed) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.firstItem.root.visibility = View.GONE
            binding.thirdItem.root.visibility = View.GONE
        }

        // Attach click listeners to the buttons.
        binding.firstItem.root.setOnClickListener(DrawClickListener(this))
        // Listeners are attached to hidden items too. A GONE view receives no clicks.
        binding.thirdItem.root.setOnClickListener(TypeClickListener(this))
        binding.secondItem.root.setOnClickListener(PhotoClickListener(this))
        binding.fourthItem.root.setOnClickListener(UploadClickListener(this))
    }

    /**
     * Selects the specified [action].
     *
     * @param action Specified action value.
     */
    fun selectAction(action: ChooserAction) {
        // The callback is optional, and the sheet is dismissed whether or not one is set.
        onChooseCallback?.invoke(action, chooseFor)
        dismiss()
    }

    companion object Launcher {
        /**
         * Argument key for the signature property the chooser updates.
         */
        private const val KEY_CHOOSE_FOR = "argument_chooser_for"

        /**
         * Argument key for whether image upload is allowed.
         */
        private const val KEY_ALLOW_IMAGE_UPLOAD = "is_allowed_upload"

        /**
         * Argument key for whether image capture is allowed.
         */
        private const val KEY_ALLOW_IMAGE_CAPTURE = "is_allowed_capture"

        /**
         * Tag for showing the chooser fragment.
         */
        private const val TAG_SHOW_BOTTOM_SHEET_CREDENTIAL_UPDATE_CHOOSER =
            "bottom_sheet_credential_update_chooser"

        /**
         * Displays the chooser where [chooseFor] indicates the signature property that should be
         * updated.
         */
        fun show(
            fragmentManager: FragmentManager,
            chooseFor: ChooseTarget = ChooseTarget.STAMP,
        ) {
            // show sets no upload or capture keys, so both read as true and stay allowed.
            val chooser = CredentialUpdateChooserFragment()

            val arguments = Bundle()
            // The target is stored as a Serializable. onCreate reads it back by type on API 33 and
            // above.
            arguments.putSerializable(KEY_CHOOSE_FOR, chooseFor)
            chooser.arguments = arguments

            // The tag identifies this sheet in the FragmentManager.
            chooser.show(
                /* manager = */ fragmentManager,
                /* tag = */ TAG_SHOW_BOTTOM_SHEET_CREDENTIAL_UPDATE_CHOOSER
            )
        }
    }
}
