/*
 * Lists document requests, each row showing the request name as its title and, as its avatar, a
 * bitmap decoded from the first document's base64 image string. onCreateViewHolder inflates the
 * row layout by raw resource id and builds SignItemViewBinding by hand. It checks three child
 * views in order and throws with the resource name of the first one not found. Tapping a row's
 * body hands the adapter and that row's details to NextDocumentClickListener.
 */
package app.ui.adapter

import app.signing.ui.SignedStatusFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import app.binding2.SignItemViewBinding

class DocumentRequestAdapter(diffCallback: DiffUtil.ItemCallback<DomainDocumentDetails>) :
    ListAdapter<DomainDocumentDetails, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Must be set before it is first read; accessing an unset lateinit throws.
     */
    lateinit var listener: SignedStatusFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558775, parent, false)
        // The cast requires the row root to be a ConstraintLayout; the same view is passed as the
        // first two arguments of SignItemViewBinding.
        val layout = view as ConstraintLayout
        // Look up the required child views; the id of the first missing one is reported
        var missingId = 2131363271
        // missingId is advanced just before each lookup, so when the card view is absent its own
        // id is reported; the card is only checked, not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, 2131363271) as MaterialCardView?) != null) {
            missingId = 2131363272
            val imageView = ViewBindings.findChildViewById<View>(view, 2131363272) as ShapeableImageView?
            if (imageView != null) {
                missingId = 2131363273
                val textView = ViewBindings.findChildViewById<View>(view, 2131363273) as MaterialTextView?
                if (textView != null) {
                    val binding = SignItemViewBinding(layout, layout, imageView, textView)
                    return DocumentRequestViewHolder(binding)
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val details = getItem(position)
        val binding = (holder as DocumentRequestViewHolder).binding
        binding.title.text = details.requestName
        // Only the first document's image string is decoded for the avatar. When documentList is
        // empty, the avatar is cleared.
        if (details.documentList.isNotEmpty()) {
            val bitmap = decodeBase64ToBitmap(details.documentList[0].imageString)
            binding.avatar.setImageBitmap(bitmap)
        } else {
            binding.avatar.setImageDrawable(null)
        }
        // The listener is created on each bind and captures this row's details object, so a tap
        // acts on the item that was shown at bind time.
        binding.body.setOnClickListener(NextDocumentClickListener(this, details))
    }
}
