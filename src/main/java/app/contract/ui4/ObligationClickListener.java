/*
 * Row click listener that starts OneTimeOrNoTaskObligationActivity for one obligation, using the
 * view holder's context both to build the intent and to launch it.
 */
package app.contract.ui4;

import android.content.Intent;
import android.view.View;

import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity;
import com.zoho.contract.model.obligationdata.Obligation;

public final class ObligationClickListener implements View.OnClickListener {
    public final ObligationAdapter.ObligationViewHolder holder;
    public final Obligation obligation;
    public final ObligationAdapter owner;

    public ObligationClickListener(ObligationAdapter.ObligationViewHolder holder, Obligation obligation, ObligationAdapter owner) {
        this.holder = holder;
        this.obligation = obligation;
        this.owner = owner;
    }

    public void onClick(View view) {
        // The extras pair the obligation's api name with four adapter values. The search query
        // goes under the owner id key, the start date under the contract name key, the end date
        // under the current id key, and the selected index under the active state key. The
        // receiving activity must read these exact key strings.
        holder.getContext().startActivity(new Intent(holder.getContext(), OneTimeOrNoTaskObligationActivity.class)
                .putExtra("obligation api name key", obligation.getApiName())
                .putExtra("obligation owner id", owner.getSearchQuery())
                .putExtra("obligation contract name", owner.getStartDate())
                .putExtra("obligation current id", owner.getEndDate())
                .putExtra("Contract is active state", owner.getSelectedIndex()));
    }
}
