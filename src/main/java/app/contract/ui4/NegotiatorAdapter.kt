/*
 * Shows Negotiator entries as ProfileHeaderBinding rows in a RecyclerView. Each row gets the image
 * callback and a ShowDialogClickListener on its icon. The caller fills negotiators and sets count
 * and updatedPosition, and those two fields decide whether permission labels appear.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding
import app.image.ImageIdCallback
import app.resources.AppResources
import app.ui3.UiUtils
import android.content.ContextWrapper
import com.zoho.contract.model.negotiatondata.Negotiator

class NegotiatorAdapter(val theme: ContextWrapper?, val listener: ImageIdCallback?)
  : RecyclerView.Adapter<NegotiatorAdapter.NegotiatorViewHolder>() {

  val negotiators = ArrayList<Negotiator>()
  /**
   * Both count and updatedPosition start at -1, which hides the permission labels until the caller
   * changes them.
   */
  var count = -1
  var updatedPosition = -1

  inner class NegotiatorViewHolder(val binding: ProfileHeaderBinding, val listener: ImageIdCallback?) : RecyclerView.ViewHolder(binding.root) {
    /** The adapter this row belongs to, for the negotiator dialog shown from the row. */
    val adapter: NegotiatorAdapter get() = this@NegotiatorAdapter
  }

  override fun getItemCount(): Int {
    return negotiators.size
  }

  override fun onBindViewHolder(holder: NegotiatorViewHolder, position: Int) {
    val binding = holder.binding
    // Only the last row hides detailView, e.g. with 3 negotiators only position 2 does.
    if (position == negotiators.size - 1) {
      binding.detailView.visibility = View.GONE
    } else {
      binding.detailView.visibility = View.VISIBLE
    }
    val negotiator = negotiators[position]
    binding.setCount(negotiator.id.toLong())
    binding.setImage(holder.listener)
    binding.setTitle(UiUtils.getInitials(negotiator.displayName))
    binding.valueView.text = negotiator.displayName
    binding.subtitleView.text = negotiator.emailId

    val userPermission = negotiator.permissions
    binding.iconView.apply {
      // The icon shows for permission 15 or for the primary-contact role, matched ignoring case.
      if (userPermission != 15 && ! negotiator.currentContractRole.equals("negotiator-primary-contact", ignoreCase = true)) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
      }
    }

    binding.iconView.setOnClickListener(ShowDialogClickListener(holder))

    binding.titleView.apply {
      // && binds tighter than ||, so labels show when count exceeds 1, or when count is 1 and
      // updatedPosition is above 0. A count of 1 with updatedPosition 0 hides them.
      if (count == 1 && updatedPosition > 0 || count > 1) {
        visibility = View.VISIBLE
        // Codes 7, 3 and 1 have their own labels; any other code, including 15, gets
        // positive_event_label.
        this.text = when (negotiator.permissions) {
          7 -> AppResources.getString(R.string.negotiator_permission_co_negotiator)
          3 -> AppResources.getString(R.string.negotiator_permission_viewer)
          1 -> AppResources.getString(R.string.negotiator_permission_negotiator)
          else -> AppResources.getString(R.string.positive_event_label)
        }
      } else {
        visibility = View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NegotiatorViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = ProfileHeaderBinding.inflate(layoutInflater, parent, false)
    return NegotiatorViewHolder(binding, listener)
  }
  }
