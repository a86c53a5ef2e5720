/*
 * Click listener that builds and shows an alert dialog with a title, a message and one positive
 * button whose listener only dismisses the dialog.
 */
package app.contract.ui4;

import android.app.AlertDialog;
import android.view.View;

import app.resources.AppResources;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final NegotiatorAdapter.NegotiatorViewHolder dialogHolder;

    public ShowDialogClickListener(NegotiatorAdapter.NegotiatorViewHolder holder) {
        dialogHolder = holder;
    }

    public void onClick(View view) {
        NegotiatorAdapter.NegotiatorViewHolder holder = dialogHolder;
        NegotiatorAdapter parentAdapter = holder.getAdapter();
        // The builder's context comes from the holder's adapter through getTheme.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(parentAdapter.getTheme());
        alertBuilder.setTitle(AppResources.getString(2131952838));
        alertBuilder.setMessage(AppResources.getString(2131953328));
        alertBuilder.setPositiveButton(AppResources.getString(2131952969), new DismissDialogListener());
        AlertDialog alertDialog = alertBuilder.create();
        // ButtonColorOnShowListener receives the dialog and the adapter and runs only once show()
        // has been called. Registering it before show is required for it to fire on this showing.
        alertDialog.setOnShowListener(new ButtonColorOnShowListener(alertDialog, parentAdapter));
        alertDialog.show();
    }
}
