/*
 * Copies each checkbox toggle of a multi-choice dialog into the fragment's selectedStatuses array
 * at the item's position, so that array must have at least as many slots as the dialog has items.
 */
package app.chart.setup;

import android.content.DialogInterface;

public final class DialogMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ContractsFragment fragment;

    public DialogMultiChoiceListener(ContractsFragment selectName) {
        this.fragment = selectName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        fragment.selectedStatuses[which] = isChecked;
    }
}
