package app.contract.detail2;

import android.os.Bundle;

import com.zoho.contract.activity.ContractDetailActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Publishes the amendment list as JSON in a fragment result
public final class AmendmentListResultListener implements Function1<ArrayList<?>, Unit> {
    public final ContractDetailActivity activity;

    public AmendmentListResultListener(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(ArrayList<?> amendments) {
        Bundle bundle = new Bundle();
        S6.i_2 parser = new S6.i_2();
        // Readers look the string up by the key arrayListOfAmendmentsResultKey. An empty list is
        // passed on unchanged.
        bundle.putString("arrayListOfAmendmentsResultKey", parser.j(amendments));
        // ContactTypeList must match the name the reader uses, character for character.
        activity.getSupportFragmentManager().e0("ContactTypeList", bundle);
        return Unit.INSTANCE;
    }
}
