/*
 * Lists recipient languages in a RecyclerView and marks the one whose code equals selectedCode
 * with an icon. Rows are built as TwoViewHolder. A tap passes the row's RecipientLanguageWithEmoji
 * to the LanguageSelectedLambda through a LanguageClickListener. The ListAdapter diff matches rows
 * by languageCode.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recipient.LanguageSelectedLambda
import app.recipients.adapter.LanguageClickListener
import app.recipients.adapter.TwoViewHolder
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji

class RecipientLanguageAdapter(private val listener: LanguageSelectedLambda) :
        ListAdapter<RecipientLanguageWithEmoji, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Starts as "en". Setting it does not redraw any row by itself, so only rows bound afterwards
     * show the new mark.
     */
    var selectedCode: String = "en"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates TwoViewHolder.
        val binding = (holder as TwoViewHolder).binding
        binding.labelText.text = item.languageName
        // Marks the currently selected language
        binding.iconImage.visibility =
            if (selectedCode == item.languageCode) View.VISIBLE else View.GONE
        // A fresh listener on each bind keeps a recycled row from reporting the language it showed
        // before.
        binding.rootLayout.setOnClickListener(LanguageClickListener(listener, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TwoViewHolder(parent)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecipientLanguageWithEmoji>() {
            override fun areContentsTheSame(oldItem: RecipientLanguageWithEmoji, newItem: RecipientLanguageWithEmoji) =
                oldItem == newItem

            // areContentsTheSame compares whole items, so a change to selectedCode alone never
            // counts as a content change and does not rebind rows.
            override fun areItemsTheSame(oldItem: RecipientLanguageWithEmoji, newItem: RecipientLanguageWithEmoji) =
                oldItem.languageCode == newItem.languageCode
        }
    }
}
