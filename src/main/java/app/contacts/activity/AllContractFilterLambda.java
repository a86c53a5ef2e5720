/*
 * One class serves as both a Kotlin Function1 and a LiveData Observer for the all-contracts
 * filter.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AllContractFilterActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AllContractFilterLambda implements Function1, Observer {
    /**
     * With id 0, target must be an AllContractFilterActivity and the argument is ignored. With any
     * other id, target must be an ArrayList that collects String arguments. A mismatch fails with
     * ClassCastException.
     */
    public final int lambdaId;
    public final Object target;

    public AllContractFilterLambda(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    // One class serves several lambdas; lambdaId selects the body to run.
    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                ((AllContractFilterActivity) this.target).updateTitle();
                return Unit.INSTANCE;
            default:
                ((ArrayList) this.target).add((String) obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each LiveData emission goes through invoke. With a non-zero id, every emitted string is
        // appended in order, and repeated values included.
        invoke(obj);
    }
}
