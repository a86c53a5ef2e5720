/*
 * Diff rules for document request lists: two items are the same request when myRequestId matches,
 * and unchanged only when equals reports the two objects equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

class DocumentDetailsDiffCallback : DiffUtil.ItemCallback<DomainDocumentDetails>() {
     override fun areItemsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
          return oldItem.myRequestId == newItem.myRequestId
     }

     override fun areContentsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
          return oldItem == newItem
     }
}
