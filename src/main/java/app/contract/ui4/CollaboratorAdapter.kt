/*
 * Binds a list of Collaborator records into ProfileHeaderBinding rows for a RecyclerView, showing
 * name, initials, zuid and email, plus a label chosen from the numeric permissions code.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.model.collaboratorsdata.Collaborator

class CollaboratorAdapter : RecyclerView.Adapter<CollaboratorAdapter.CollaboratorViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first asks for getItemCount; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var collaborators: List<Collaborator>

    inner class CollaboratorViewHolder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = collaborators.size

    override fun onBindViewHolder(holder: CollaboratorViewHolder, position: Int) {
        val collaborator = collaborators[position]
        val binding = holder.binding
        binding.valueView.text = collaborator.displayName
        binding.setTitle(UiUtils.getInitials(collaborator.displayName))
        binding.setCount(collaborator.zuid)
        binding.subtitleView.text = collaborator.emailId
        // Maps permission codes to labels, e.g. 9 gives the editor label; any unlisted code, such
        // as 5, falls back to the negotiator label, just like 7.
        binding.titleView.text = when (collaborator.permissions) {
            11 -> AppResources.getString(R.string.collaborator_permission_admin)
            9 -> AppResources.getString(R.string.collaborator_permission_editor)
            7 -> AppResources.getString(R.string.collaborator_permission_negotiator)
            3 -> AppResources.getString(R.string.collaborator_permission_viewer)
            1 -> AppResources.getString(R.string.collaborator_permission_primary)
            else -> AppResources.getString(R.string.collaborator_permission_negotiator)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollaboratorViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        var binding: ProfileHeaderBinding = ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollaboratorViewHolder(binding)
    }
}
