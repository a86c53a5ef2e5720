/*
 * Shows a bottom sheet for entering a reason. onCreateView inflates the layout and builds a
 * binding from four required children, and fails with the missing child's resource name if one is
 * absent. onViewCreated then adds keyboard layout handling, a 1024-character counter, a text
 * watcher given the binding and a submit click listener. The binding sits in a nullable field that
 * onViewCreated dereferences, so onCreateView must have run first.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding2.InputFormBinding
import app.dialog3.BaseBottomSheetFragment
import app.dialog3.KeyboardLayoutListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.setupCharacterCounter

internal class ReasonFragment : BaseBottomSheetFragment() {

    /**
     * Callback taking a String; being lateinit, it must be assigned before anything reads it, or
     * the read throws.
     */
    lateinit var viewModel: (String) -> Unit
    var binding: InputFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.input_reason_form, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.reason_submit_button
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reason_submit_button)
        if (submitButton != null) {
            missingId = R.id.reason_title
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.reason_title) != null) {
                missingId = R.id.reason
                val reason = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.reason)
                if (reason != null) {
                    missingId = R.id.reason_container
                    val reasonContainer = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reason_container)
                    if (reasonContainer != null) {
                        // The cast assumes the layout's root is a CoordinatorLayout; any other
                        // root type throws ClassCastException here.
                        val root = view as CoordinatorLayout
                        binding = InputFormBinding(root, submitButton, reason, reasonContainer)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first absent child's
        // id, e.g. R.id.reason when the button and title exist but the field does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached to this view's tree observer, so it runs on every global layout
        // pass.
        val listener = KeyboardLayoutListener(view.rootView, view)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        binding!!.apply {

            setupCharacterCounter(1024, inputField, inputLayout, true)
            val watcher = ButtonEnablingWatcher(this)
            inputField.addTextChangedListener(watcher)

            submitButton.setOnClickListener(ReasonSubmitClickListener(this@ReasonFragment, binding!!))
        }
    }

}
