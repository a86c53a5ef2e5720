/*
 * Click listener for one user row that flips the holder's selected flag, shows or hides the badge
 * view, and adds or removes the user's id in the owner adapter's names collection.
 */
package app.contract.ui4;

import android.view.View;

import com.zoho.contract.model.UserDetails;

public final class SignerCheckListener implements View.OnClickListener {
    public final UserListAdapter.UserViewHolder holder;
    public final UserDetails user;
    public final UserListAdapter owner;

    public SignerCheckListener(UserListAdapter.UserViewHolder holder, UserDetails user, UserListAdapter owner) {
        this.holder = holder;
        this.user = user;
        this.owner = owner;
    }

    // Toggles the selection and keeps the adapter's selected ids in sync
    public void onClick(View view) {
        String userId;
        if (!holder.selected) {
            holder.getView().badgeView.setVisibility(View.VISIBLE);
            holder.selected = true;
            userId = user.getUserId();
            // When the user id is null, the badge and the selected flag still flip but names is
            // left as it is. Such a row can show as selected without its id appearing in the
            // adapter's collection.
            if (userId != null) {
                owner.names.add(userId);
            }
        } else {
            holder.getView().badgeView.setVisibility(View.GONE);
            holder.selected = false;
            userId = user.getUserId();
            if (userId != null) {
                owner.names.remove(userId);
            }
        }
    }
}
