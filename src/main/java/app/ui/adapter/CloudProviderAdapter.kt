/*
 * Shows cloud providers as a single-choice list. Each row gets the provider name as its caption,
 * the provider icon loaded from iconUrl through Coil, and a secondary image. That image is visible
 * only on the row whose adapter position equals selectedPosition. Taps go to
 * CloudProviderClickListener, which updates selectedPosition and previousPosition and has the old
 * and new rows rebound so the marker moves. DIFF_CALLBACK matches providers by cloudProviderId and
 * counts them unchanged only when all nine compared fields are equal.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.ImageViewHolder
import coil.Coil
import coil.request.ImageRequest
import app.signing.ui.CloudProviderFragment
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

class CloudProviderAdapter(diffCallback: DiffUtil.ItemCallback<DomainCloudProvider>) :
    ListAdapter<DomainCloudProvider, RecyclerView.ViewHolder>(diffCallback) {
     /**
      * Adapter position of the selected row; starting at 0 makes the first row show as selected
      * before any tap.
      */
     var selectedPosition = 0
     /**
      * Last position the click listener marked as selected; because it starts equal to
      * selectedPosition, a first tap on row 0 changes nothing.
      */
     var previousPosition = 0
    /**
     * Fragment that receives the chosen provider and has its primary button enabled on a selection
     * change; when null, taps still move the marker.
     */
    var listener: CloudProviderFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        // A new listener is attached on each bind, so it holds the holder just bound and reads
        // that holder's position only when tapped.
        imageViewHolder.itemView.setOnClickListener(
            CloudProviderClickListener(
                this, imageViewHolder
            )
        )
        val provider = getItem(position)
        val selectedPosition = selectedPosition
        val binding = imageViewHolder.binding
        binding.captionText.text = provider?.cloudProviderName
        val iconUrl = provider.iconUrl
        val imageView = binding.primaryImage
        // Loads iconUrl into primaryImage. ic_account_circle is both the placeholder and the error image before the
        // built request is passed to disposable.
        val disposable = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
        request.data(iconUrl)
        request.target(imageView)
        request.placeholder(R.drawable.ic_account_circle)
        request.error(R.drawable.ic_account_circle)
        disposable.enqueue(request.build())
        val itemSelectedImage = binding.secondaryImage
        // Compares with bindingAdapterPosition, not the position argument: for a row at position
        // 2, the marker shows when selectedPosition is 2 and is hidden when it is 0.
        itemSelectedImage.isVisible = (selectedPosition == imageViewHolder.bindingAdapterPosition)

    }
    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<DomainCloudProvider>() {
                override fun areItemsTheSame(oldItem: DomainCloudProvider, newItem: DomainCloudProvider): Boolean {
                    // Identity is the provider id alone, so a renamed provider with the same id is
                    // updated in place rather than removed and reinserted.
                    return oldItem?.cloudProviderId  == newItem?.cloudProviderId

                }
                override fun areContentsTheSame(oldItem: DomainCloudProvider, newItem: DomainCloudProvider): Boolean {
                    return oldItem?.cloudProviderId  == newItem?.cloudProviderId &&
                            oldItem?.cloudProviderName  == newItem?.cloudProviderName &&
                            oldItem?.allowOrgUsers  == newItem?.allowOrgUsers &&
                            oldItem?.allowRemoteSigners  == newItem?.allowRemoteSigners &&
                            oldItem?.certificateType  == newItem?.certificateType &&
                            oldItem?.creditsForAccountCreation  == newItem?.creditsForAccountCreation &&
                            oldItem?.creditsForSigning  == newItem?.creditsForSigning &&
                            oldItem?.iconUrl  == newItem?.iconUrl &&
                            oldItem?.allowedForSigners  == newItem?.allowedForSigners
                }
            }
    }
}
