/*
 * Serialises the received amendment list to a JSON string with Gson and posts it as a fragment
 * result under the ContactTypeList request key.
 */
package app.contract.detail2;

import android.os.Bundle;

import com.google.gson.Gson;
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
        Gson parser = new Gson();
        // The list is stored under arrayListOfAmendmentsResultKey, and readers must parse the
        // string back into their own list type.
        bundle.putString("arrayListOfAmendmentsResultKey", parser.toJson(amendments));
        activity.getSupportFragmentManager().setFragmentResult("ContactTypeList", bundle);
        return Unit.INSTANCE;
    }
}
