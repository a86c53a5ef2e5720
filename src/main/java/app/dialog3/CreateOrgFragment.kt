/*
 * Shows a full-screen, non-cancelable input dialog whose buttons go to click listeners, and reacts
 * to the view model's result LiveData with a progress dialog, toasts or an error dialog. onCreate
 * may apply the Material dynamic color overlay to the activity theme before setting the dialog
 * style. onStart sizes the window and registers a back-press callback that finishes the host
 * activity. A "create_org" success closes the progress dialog and this fragment, while other
 * successes just show a toast.
 */
package app.dialog3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding2.DialogInputHolder
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkStatus
import com.google.android.material.color.DynamicColors
import com.zoho.sign.sdk.util.SignUtils2
import listeners.CreateOrgClickListener
import listeners.IndexedClickListener
import viewmodel.CreateOrgViewModel

class CreateOrgFragment : DialogFragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    val viewModel: CreateOrgViewModel by lazy {
        ViewModelProvider(this)[CreateOrgViewModel::class.java]
    }
    val signUtils = SignUtils2.getInstance()

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogInputHolder

    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Unregisters itself first so a second back press can't reach it while the
                // activity is finishing.
                remove()
                requireActivity().finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val theme = requireActivity()

        if (signUtils.isEnabled) {
            val attrs = intArrayOf(com.google.android.material.R.attr.dynamicColorThemeOverlay)

            // The overlay style is applied only on devices that support it
            val shouldSetCustomTheme = DynamicColors.isDynamicColorAvailable()
            if (shouldSetCustomTheme) {
                val ta = theme.obtainStyledAttributes(attrs)
                // Reads the overlay style from the theme. It falls back to 0 if the attribute
                // isn't defined, and recycle releases the TypedArray.
                val styleResId = ta.getResourceId(0, 0)
                ta.recycle()
                theme.theme.applyStyle(styleResId, true)
                // peekDecorView returns null before the decor view exists, in which case only the
                // activity theme gets the overlay.
                theme.window?.peekDecorView()?.context?.theme?.applyStyle(styleResId, true)
            }
        }
        // setStyle has to run before the dialog is created in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, 2132017644)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogInputHolder.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            setCancelable(false)
            // The window exists once the dialog is started, so the MATCH_PARENT width and height
            // take effect here.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        (dialog as ComponentDialog?)
            ?.onBackPressedDispatcher
            ?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = 2132017653
        binding.positiveButton.setOnClickListener(CreateOrgClickListener(this@CreateOrgFragment))
        binding.negativeButton.setOnClickListener(IndexedClickListener(this, 1))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                NetworkStatus.SUCCESS -> {
                    if (result.apiName == "create_org") {
                        showCustomToast(requireContext(), result.message)
                        // The progress dialog lives in the child fragment manager, so it is closed
                        // before this fragment is dismissed.
                        signUtils.dismissProgressDialog(childFragmentManager)
                        dismiss()
                    } else {
                        showCustomToast(requireContext(), result.message)
                    }
                }

                NetworkStatus.LOADING -> {
                    // A LOADING result for any other apiName shows nothing.
                    if (result.apiName == "create_org") {
                        signUtils.showProgressDialog(childFragmentManager, result.message)
                    }
                }

                NetworkStatus.FAILED -> {
                    // Runs for every apiName, so the progress dialog is closed before the error
                    // dialog is shown.
                    signUtils.dismissProgressDialog(childFragmentManager)
                    signUtils.showErrorDialog(
                        requireContext(),
                        result.signSDKException,
                        fragmentManager = childFragmentManager,
                    )
                }

                else -> {}
            }
        }
    }
}
