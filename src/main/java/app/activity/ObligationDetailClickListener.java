/*
 * Opens the obligation detail screen for one activity row when tapped, or shows a long no-network
 * toast. The whole activity item is passed as an extra along with selected fields taken from it.
 * The view model contributes only its isLoaded() value, read at the moment of the tap.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.contract.detail.ActivitiesViewModel2;
import app.resources.AppResources;

import com.zoho.common.model.ActivityItemModel;
import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen;

public final class ObligationDetailClickListener implements View.OnClickListener {

    public final ActivityItemAdapter.ActivityItemViewHolder holder;
    public final ActivityItemModel activityItem;
    public final ActivitiesViewModel2 viewModel;

    public ObligationDetailClickListener(ActivityItemAdapter.ActivityItemViewHolder holder, ActivityItemModel activityItem, ActivitiesViewModel2 viewModel) {
        this.holder = holder;
        this.activityItem = activityItem;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // As in the approval listener, network availability is checked on every tap.
        if (AppResources.isNetworkAvailable()){
            Context context = holder.getContext();
            // The contract API name and active value fall back to null when getContract() returns
            // null. The item itself is always sent.
            context.startActivity(new Intent(context, ActivitiesObligationDetailScreen.class)
                    .putExtra("OBLIGATIONDETAILDATA", activityItem)
                    .putExtra("ISPENDINGPAGEKEY", viewModel.isLoaded())
                    .putExtra("OBLIGATIONAPINAME", activityItem.getApiName())
                    .putExtra("CONTRACTAPINAME", activityItem.getContract() != null ? activityItem.getContract().getApiName() : null)
                    .putExtra("ISACTIVEOBLIGATION", activityItem.getContract() != null ? Integer.valueOf(activityItem.getContract().isActive()) : null));
        } else {
            String noInternet= AppResources.getString(2131952878);
            Toast.makeText(holder.getContext(), noInternet, Toast.LENGTH_LONG).show();
        }
    }
}
