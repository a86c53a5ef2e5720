/*
 * Reports a signer's position: each invoke looks up signer in signers with indexOf and passes the
 * resulting Integer to onIndexChanged.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignerIndexCallbackAction implements Function0 {
    public final Function1<Integer, Unit> onIndexChanged;
    public final List<AddOrEditSignersList> signers;
    public final AddOrEditSignersList signer;

    @Override
    public final Object invoke() {
        // indexOf uses equals on the list as it stands when invoked. An absent signer gives -1,
        // and for [a, b, a] the signer a gives 0.
        Integer index = signers.indexOf(signer);
        onIndexChanged.invoke(index);
        return Unit.INSTANCE;
    }

    public SignerIndexCallbackAction(Function1<? super Integer, Unit> onIndexChanged, List<AddOrEditSignersList> signers, AddOrEditSignersList signer) {
        this.onIndexChanged = (Function1<Integer, Unit>) onIndexChanged;
        this.signers = signers;
        this.signer = signer;
    }
}
