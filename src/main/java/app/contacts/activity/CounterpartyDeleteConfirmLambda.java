/*
 * Observer that asks the user to confirm deleting the counterparty shown in the detail activity.
 * Each true value builds and shows a new non-cancelable AlertDialog with cancel and delete
 * buttons. Cancel only dismisses the dialog. Delete hands the work to
 * CounterpartyDeleteConfirmListener.
 */
package app.contacts.activity;

import androidx.lifecycle.Observer;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zoho.counterparties.R;
import com.zoho.counterparties.activity.CounterpartyDetailActivity;


public final class CounterpartyDeleteConfirmLambda implements Observer<Boolean> {

    public final CounterpartyDetailActivity activity;

    public CounterpartyDeleteConfirmLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onChanged(Boolean obj) {
        // Unboxing fails with NullPointerException if a null is emitted.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // A false value does nothing and does not close a dialog that is already showing.
        if (booleanValue) {
            CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
            AlertDialog.Builder positiveButton = new AlertDialog.Builder(counterpartyDetailActivity).setTitle((CharSequence) counterpartyDetailActivity.getString(R.string.CP_LBL_DELETE)).setMessage((CharSequence) counterpartyDetailActivity.getString(R.string.CP_LBL_ARE_YOUR_SURE_WANT_TO_DELETE_THIS)).setCancelable(false).setNegativeButton((CharSequence) counterpartyDetailActivity.getString(R.string.action_cancel), (DialogInterface.OnClickListener) new CounterpartyDialogDismissListener()).setPositiveButton((CharSequence) counterpartyDetailActivity.getString(R.string.action_delete), (DialogInterface.OnClickListener) new CounterpartyDeleteConfirmListener(counterpartyDetailActivity));
            AlertDialog create = positiveButton.create();
            // The style listener is attached before show(), because the dialog's buttons only
            // exist once it has been shown.
            create.setOnShowListener(new CounterpartyDialogStyleListener(create, counterpartyDetailActivity));
            create.show();
        }
    }
}
