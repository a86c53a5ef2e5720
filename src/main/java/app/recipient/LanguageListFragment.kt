/*
 * Shows a bottom sheet that lists languages with emoji and highlights the language code passed in
 * the arguments. A tap on a row goes through LanguageSelectedLambda, which forwards the item to
 * onLanguageSelected and dismisses the sheet.
 */
package app.recipient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.RecipientLanguageAdapter
import app.binding2.ListBinding2
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.extension.getLanguagesWithEmoji
import com.zoho.sign.sdk.extension.getOrDefault

class LanguageListFragment : BaseBottomSheetFragment() {

    /**
     * The caller sets this before the user taps; when it is null, a tap only closes the sheet.
     */
    var onLanguageSelected: ((RecipientLanguageWithEmoji) -> Unit)? = null

    lateinit var adapter: RecipientLanguageAdapter
    var binding: ListBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.list,
            container,
            false
        )

        binding = ListBinding2.bind(v)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "en" is handed to getOrDefault as the fallback when no language code was passed in the
        // arguments.
        val currentLang =
            requireArguments()
                .getString("selected_language_code")
                .getOrDefault("en")

        adapter = RecipientLanguageAdapter(LanguageSelectedLambda(this))
        // The selected code is set before the list is submitted, so the adapter already has it
        // when the rows first bind.
        adapter.selectedCode = currentLang

        binding?.resultsList?.adapter = adapter

        val languages = requireContext().getLanguagesWithEmoji()

        adapter.submitList(languages)
    }
}
