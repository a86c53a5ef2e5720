/*
 * Shared click listener in which kind chooses both the action and the type that target is cast to.
 */
package app.contract.ui3;

import android.app.Dialog;
import android.view.View;

import com.zoho.contract.activity.ContractActivityFilter;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(final View it) {
        int kind = this.kind;
        final Object obj = this.target;
        switch (kind) {
            // Kind 0 expects an AddCounterpartyDialogFragment and dismisses its dialog p when one
            // exists.
            case 0:
                Dialog dialog = ((AddCounterpartyDialogFragment) obj).p;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            // Every other kind treats target as a ContractActivityFilter and shows its filter
            // fragment; a target of another type throws ClassCastException.
            default:
                int filterCount = ContractActivityFilter.INITIAL_FILTER_COUNT;
                ((ContractActivityFilter) obj).showFilterFragment();
                break;
        }
    }
}
