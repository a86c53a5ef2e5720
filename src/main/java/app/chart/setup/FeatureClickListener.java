/*
 * Click listener that opens the filter dialog by passing the fragment it was built with to the
 * static ContractsFragment.showFilterDialog.
 */
package app.chart.setup;

import android.view.View;

public final class FeatureClickListener implements View.OnClickListener {
    public final ContractsFragment fragment;

    public FeatureClickListener(ContractsFragment selectName) {
        this.fragment = selectName;
    }

    @Override
    public final void onClick(View view) {
        ContractsFragment.showFilterDialog(fragment);
    }
}
