/*
 * Each invoke computes where the captured signer sits in the captured list and passes that index
 * to onIndexChanged.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignerIndexReportAction implements Function0 {
    public final List<AddOrEditSignersList> signers;
    public final AddOrEditSignersList signer;
    public final Function1<Integer, Unit> onIndexChanged;

    public SignerIndexReportAction(Function1<? super Integer, Unit> onIndexChanged, List<AddOrEditSignersList> signers, AddOrEditSignersList signer) {
        this.onIndexChanged = (Function1<Integer, Unit>) onIndexChanged;
        this.signers = signers;
        this.signer = signer;
    }

    @Override
    public final Object invoke() {
        // The index is recomputed on every call rather than at construction. A missing signer
        // gives -1, and duplicates report the first equal entry.
        Integer index = signers.indexOf(signer);
        onIndexChanged.invoke(index);
        return Unit.INSTANCE;
    }
}
