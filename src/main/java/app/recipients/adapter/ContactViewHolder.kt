/*
 * Binds one user contact into an info panel row, showing the name, the email and an initials badge
 * whose gradient colour AvatarColorUtil picks from those initials.
 */
package app.recipients.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.InfoPanelBinding
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.setGradientColor
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import sign.ui.chips.AvatarColorUtil

class ContactViewHolder(val binding: InfoPanelBinding):RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val colorHelper = AvatarColorUtil
    }

    fun bind(contact: DomainUserContact) {
        // contact.name must be non-null, and a null name throws here before any view is set.
        val initials = contact.name!!.getInitials()
        val colorRes = colorHelper.getColor(initials)
        binding.statusView.text = contact.name
        binding.titleView.text = contact.email
        binding.subtitleView.text = initials
        binding.subtitleView.setGradientColor(colorRes)
    }
}
