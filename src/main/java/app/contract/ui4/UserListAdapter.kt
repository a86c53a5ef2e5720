/*
 * Lists users in a RecyclerView, binding each row to a UserProfileBinding inflated from the
 * approver list layout. The screenType string given at construction shapes each row. On a
 * Signature screen the second line shows viewed status and rows take no clicks; on other screens
 * it shows the email and gets a click listener; on Negotiation screens the camera view marks the
 * primary negotiator.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.UserProfileBinding
import app.image.ImageIdCallback
import app.resources.AppResources
import app.ui3.UiUtils
import android.content.ContextWrapper
import com.zoho.contract.model.UserDetails

class UserListAdapter(
    userList: List<UserDetails>,
    context: ContextWrapper,
    coilImageLoader: ImageIdCallback,
    private val screenType: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val imageLoader = coilImageLoader

    private val users: List<UserDetails> =  userList
    /**
     * Exposed to Java callers as a plain field and starts empty.
     */
    @JvmField val names: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserViewHolder(
            DataBindingUtil.inflate<UserProfileBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_send_approver_list,
                parent,
                false
            )
        )
    }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectHolder = (holder as UserViewHolder)
        val user = users[position]
        val userProfileBinding = selectHolder.view
        userProfileBinding.setUser(user)
        userProfileBinding.setPresenter(imageLoader)
        // userName must be non-null or binding throws; the same value feeds both the initials and
        // the email view.
        userProfileBinding.setUserName(UiUtils.getInitials(user.userName!!))
        userProfileBinding.emailView.text = user.userName
        val screenType = screenType

        // This comparison ignores case and, being called on a nullable string, yields false when
        // screenType is null.
        if (screenType.equals("Signature", ignoreCase = true)) {
                if (user.signUserViewedStatus != null) {
                    userProfileBinding.nameView.text = AppResources.getFormattedString(R.string.last_viewed, user.signUserViewedStatus)
                }else {
                    userProfileBinding.nameView.text = AppResources.getString(R.string.contract_native_ui_mobile_view_not_yet_viewed)
                }
        } else {
            userProfileBinding.nameView.text = user.emailId
        }

        // Unlike the Signature checks, this match is case-sensitive and accepts any screenType
        // containing Negotiation; other screens leave the camera view untouched here.
        if (screenType!!.contains("Negotiation")) {
            if (user.isPrimaryNegotiator){
                userProfileBinding.cameraView.visibility = View.VISIBLE

            }else{
                userProfileBinding.cameraView.visibility = View.GONE
            }
        }

        if(!screenType.equals("Signature", ignoreCase = true)) {
            // The listener receives the holder, the user and this adapter, so it can act on the
            // row it was attached to.
            userProfileBinding.rootLayout.setOnClickListener(SignerCheckListener(holder, user, this))
        }
    }


    inner class UserViewHolder(val view: UserProfileBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Starts false for each new holder and belongs to the holder, not to the user shown at
         * that position.
         */
        @JvmField var selected = false
    }
}
