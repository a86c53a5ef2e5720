/*
 * Shows a fixed list of signers in a RecyclerView, one profile_header row for each, with initials,
 * display name and email.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ProfileHeaderBinding
import app.ui3.UiUtils.getInitials
import com.zoho.contract.model.signatureuserlistdata.SeperateSignUserData

class SignerListAdapter(val signUserList: List<SeperateSignUserData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = signUserList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ProfileHeaderBinding>(LayoutInflater.from(parent.context), R.layout.profile_header, parent, false)
        return SignerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SignerViewHolder.
        val viewHolder = holder as SignerViewHolder
        val signer = signUserList[position]
        viewHolder.view.run {
            // Both views are hidden on every bind. count and title are binding variables filled
            // with the zuid and the initials, while the name and email go straight into text
            // views.
            titleView.visibility = View.GONE
            detailView.visibility = View.GONE
            count = signer.zuid
            title = signer.displayName.getInitials()
            valueView.text = signer.displayName
            subtitleView.text = signer.emailId
        }
    }

    inner class SignerViewHolder(val view: ProfileHeaderBinding) : RecyclerView.ViewHolder(view.root)
}
