/*
 * Reacts to a (flag, type) pair. When the flag is true, it shows a MissingUsersFragment for that
 * type whose add action is an AddSignersRunnable bound to the same view model and activity. A
 * false flag does nothing.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

import app.contract.ui.MissingUsersFragment;
import app.contract.viewmodel.ContractViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignerDialogListener implements Function1<kotlin.Pair<Boolean, String>, Unit> {
    public final ContractViewModel2 viewModel;
    public final ContractDetailActivity activity;

    public SignerDialogListener(ContractViewModel2 viewModel, ContractDetailActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Unit invoke(kotlin.Pair<Boolean, String> booleanStringPair) {
        Boolean flag = booleanStringPair.component1();
        String type = booleanStringPair.component2();

        // The flag is unboxed here, so a null first component would throw a NullPointerException.
        if (flag) {
            ContractViewModel2 viewModel2 = viewModel;

            AddSignersRunnable runnable = new AddSignersRunnable(viewModel2, activity);
            MissingUsersFragment dialog = new MissingUsersFragment(type, runnable);
            // getTag() is read before show, while the fragment is not yet added, so it returns
            // null and the fragment is shown without a tag.
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        }
        return Unit.INSTANCE;
    }
}
