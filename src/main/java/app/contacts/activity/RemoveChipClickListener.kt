/*
 * Removes a user's chip from the add-counterparty activity's chip group and drops the matching
 * AddedUser from addedUsers, keeping the visible chips and the list in step.
 */
package app.contacts.activity

import android.view.View
import com.google.android.material.chip.Chip
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.counterparties.activity.AddCounterPartyActivity

class RemoveChipClickListener(private val activity: AddCounterPartyActivity, private val chip: Chip, private val addedUser: AddedUser) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.chipGroup.removeView(chip)
        activity.addedUsers.remove(addedUser)
    }
}
