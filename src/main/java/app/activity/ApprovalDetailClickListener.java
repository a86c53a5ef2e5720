/*
 * Opens the approval detail screen for one activity row when tapped, or shows a long toast when
 * AppResources reports no network. The row's approval fields are packed into string-keyed Intent
 * extras. The holder supplies the Context used both to start the screen and to show the toast, and
 * activityItem supplies every extra value.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.resources.AppResources;

import com.zoho.common.model.ActivityItemModel;
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen;

public final class ApprovalDetailClickListener implements View.OnClickListener {

    public final ActivityItemAdapter.ActivityItemViewHolder holder;
    public final ActivityItemModel activityItem;

    public ApprovalDetailClickListener(ActivityItemAdapter.ActivityItemViewHolder holder, ActivityItemModel activityItem) {
        this.holder = holder;
        this.activityItem = activityItem;
    }

    @Override
    public final void onClick(View view) {

        // Network availability is checked on each tap, not at construction, so the same listener
        // can open the screen on one tap and show the toast on the next.
        if (AppResources.isNetworkAvailable()){
            Context context = holder.getContext();
            // The amendment extras read only the first amendment. They fall back to null when the
            // list is null, empty or starts with a null entry, so a list of three amendments still
            // sends only element 0's id, type and number. The contract, performer, involved-user
            // and owner extras are null when those objects are absent.
            context.startActivity(new Intent(context, ApprovalsDetailActivityScreen.class)
                    .putExtra("APPROVALCONTRACTAPINAME", activityItem.getApiName())
                    .putExtra("APPROVALCONTRACTAMENDMENTID", activityItem.getAmendments() != null && !activityItem.getAmendments().isEmpty() && activityItem.getAmendments().get(0) != null ? activityItem.getAmendments().get(0).getId() : null)
                    .putExtra("APPROVALTYPE", activityItem.getAmendments() != null && !activityItem.getAmendments().isEmpty() && activityItem.getAmendments().get(0) != null ? activityItem.getAmendments().get(0).getType() : null)
                    .putExtra("APPROVALTYPENUMBER", activityItem.getAmendments() != null && !activityItem.getAmendments().isEmpty() && activityItem.getAmendments().get(0) != null ? activityItem.getAmendments().get(0).getNumber() : null)
                    .putExtra("ISACTIVEAPPROVAL", activityItem.getContract() != null ? Integer.valueOf(activityItem.getContract().isActive()) : null)
                    .putExtra("APPROVERNAME", activityItem.getPerformedBy() != null ? activityItem.getPerformedBy().getDisplayName() : null)
                    .putExtra("APPROVERDELEGATEDNAME", activityItem.getUserInvolved() != null ? activityItem.getUserInvolved().getDisplayName() : null)
                    .putExtra("APPROVERACTIONSTATUS", activityItem.getStatus())
                    .putExtra("APPROVERACTIONTIME", activityItem.getApprovalCompletedTime())
                    .putExtra("OWNER", activityItem.getOwner() != null ? activityItem.getOwner().getDisplayName() : null));
        } else {
            // The message text comes from a fixed resource id, the same one the obligation
            // listener uses.
            String noInternet=AppResources.getString(2131952878);
            Toast.makeText(holder.getContext(), noInternet, Toast.LENGTH_LONG).show();
        }
    }
}
