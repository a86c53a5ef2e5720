/*
 * Click listener that hands the fragment's lifecycle scope and a new
 * ContractsFragment.ReconnectSession to Lc.g_2.c.
 */
package app.chart.setup;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ScreenClickListener implements View.OnClickListener {
    public final ContractsFragment screen;

    public ScreenClickListener(ContractsFragment selectName) {
        this.screen = selectName;
    }

    @Override
    public final void onClick(View view) {
        ContractsFragment contractsFragment = this.screen;
        // The two nulls and the final 3 are passed to Lc.g_2.c as they stand; ReconnectSession
        // receives the fragment and null.
        Lc.g_2.c(LifecycleOwnerKt.getLifecycleScope(contractsFragment), null, null, new ContractsFragment.ReconnectSession(contractsFragment, null), 3);
    }
}
