/*
 * The view type comes from each item's class: header items get the header layout and
 * permissionRequester, and every other item gets the content layout. Binding reads the item at the
 * position again and casts the holder, so the item and the view type must agree at each position.
 * The list is star-projected, so the adapter only reads it.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contract.viewmodel.AgreementHistoryView
import com.zoho.contract.R

/**
 * The agreement history list: AgreementHistoryLoader's rows, a header per amendment ("id_title -
 * signedOn") followed by its documents. Tapping a header's download icon hands the id and the
 * title to permissionRequester, which checks storage permission and downloads the agreements.
 */
class AgreementHistoryAdapter(
    private val items: ArrayList<*>,
    private val permissionRequester: (String, String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder keeps permissionRequester so that the click listener set during binding can call
     * it.
     */
    class HeaderViewHolder(view: View, val permissionRequester: (String, String) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the layout lacks the id, so a mismatched layout fails when
         * the holder is created, not when it is bound.
         */
        val titleView: TextView = view.requireViewById(R.id.headerTitle)
        val downloadView: ImageView = view.requireViewById(R.id.headerDownload)
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.requireViewById(R.id.contentTitle)
        val messageView: TextView = view.requireViewById(R.id.contentMessage)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a header counts as content, including items of other classes.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is AgreementHistoryView.AgreementHistoryHeaderView) HEADER else CONTENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.agreement_history_header_layout, parent, false), permissionRequester)
        } else {
            ContentViewHolder(inflater.inflate(R.layout.agreement_history_content_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item of any other class binds nothing, so the holder keeps whatever text it showed
        // before.
        when (val item = items[position]) {
            is AgreementHistoryView.AgreementHistoryHeaderView -> {
                val header = holder as HeaderViewHolder
                val headerData = item.headerData
                // The split is at the first underscore, so a title may contain underscores:
                // "42_Renewal_v2" shows "Renewal_v2" and downloads with id "42". Without an
                // underscore, the shown title and the id are both the whole string.
                header.titleView.text = headerData.substringAfter("_")
                // headerData is "id_title": the id names the amendment whose agreements download.
                header.downloadView.setOnClickListener {
                    // The listener is set again on every bind, so a recycled header always
                    // requests the amendment it now shows.
                    header.permissionRequester(headerData.substringBefore("_"), headerData.substringAfter("_"))
                }
            }
            is AgreementHistoryView.AgreementHistoryContentView -> {
                val content = holder as ContentViewHolder
                // A missing title or message shows as empty text.
                content.titleView.text = item.data.title.orEmpty()
                content.messageView.text = item.data.message.orEmpty()
            }
        }
    }

    private companion object {
        /**
         * The two values only need to differ; onCreateViewHolder tests for HEADER and treats
         * anything else as content.
         */
        const val HEADER = 0
        const val CONTENT = 1
    }
}
