/*
 * Calls NegotiationCycleDialogs.NegotiationContent again with the fragment manager, parent
 * fragment, ContractViewModel, cycle response and done callback captured at construction. It uses
 * the Composer passed as the first argument and returns Unit.
 */
package app.contract.ui2;

import androidx.fragment.app.N_2;
import androidx.fragment.app.x_2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import app.contract.viewmodel.ContractViewModel;

public final class CycleResponseLambda implements Function2 {
    /**
     * Mask from the original call. Bit 0 is set on it before every re-invocation.
     */
    public final int $$changed;
    public final N_2 $fragmentManager;
    public final NegotiatorCycleResponse $response;
    public final Function0 $onDone;
    public final x_2 $parentFragment;
    public final ContractViewModel $viewModel;

    public CycleResponseLambda(N_2 fragmentManager, x_2 parentFragment, ContractViewModel contractViewModel, NegotiatorCycleResponse negotiatorCycleResponse, Function0 onDone, int changed) {
        this.$fragmentManager = fragmentManager;
        this.$parentFragment = parentFragment;
        this.$viewModel = contractViewModel;
        this.$response = negotiatorCycleResponse;
        this.$onDone = onDone;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a captured mask of 0 gives 0 | 1 = 1 as the input to updateChangedFlags.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NegotiationCycleDialogs.NegotiationContent(this.$fragmentManager, this.$parentFragment, this.$viewModel, this.$response, this.$onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
