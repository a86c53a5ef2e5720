/*
 * When invoked with a composer, resolves mcc_primary_color_base twice into a colors value through
 * m7_2.b, wraps a SignerBackButtonComposable and a SignerTopBarContent with l0.b_2.c, and passes
 * these along with SignerEmptyLambdaHolder.titleLambda to Z.H_2.c. The second wrapped block
 * receives the controller, view model, signer state, email and editable flag, and since the fields
 * are fixed, changing any of them needs a new instance.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.l7_2;
import Z.m7_2;

import com.zoho.contract.R;
import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.contract.viewmodel.SignersViewModel;

public final class SignerListContent implements Function2 {

    public final androidx.navigation.NavController navController;
    public final androidx.compose.runtime.MutableState<AddOrEditSignersList> signersState$delegate;
    public final String emailId;
    public final SignersViewModel viewModel;
    public final boolean isEmailEditable;

    /**
     * The constructor takes the view model second but stores it after the state and email, so
     * callers must follow the parameter order rather than the field order.
     */
    public SignerListContent(androidx.navigation.NavController navController, SignersViewModel signersViewModel, androidx.compose.runtime.MutableState mutableState, String str, boolean z) {
        this.navController = navController;
        this.signersState$delegate = mutableState;
        this.emailId = str;
        this.viewModel = signersViewModel;
        this.isEmailEditable = z;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composerImpl = (d0.m_2) obj;
        // For example, a flag of 6 gives 6 & 3 == 2, so if composerImpl.t() is true only y() runs.
        // A flag of 1 always takes the first branch.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.t()) {
            float elevation = m7_2.a;
            l7_2 colors = m7_2.b(U0.b_2.a(R.color.mcc_primary_color_base, composerImpl), U0.b_2.a(R.color.mcc_primary_color_base, composerImpl), 0L, 0L, composerImpl, 28);
            l0.a_2 composableLambda = SignerEmptyLambdaHolder.titleLambda;
            l0.a_2 composableFunction = l0.b_2.c(430267838, new SignerBackButtonComposable(this.navController), composerImpl);
            boolean z = this.isEmailEditable;
            // Unlike the back button block, which gets only the controller, this block captures
            // all five inputs, with isEmailEditable copied into z.
            l0.a_2 composableFunction2 = l0.b_2.c(-788834649, new SignerTopBarContent(this.navController, this.viewModel, this.signersState$delegate, this.emailId, z), composerImpl);
            Z.H_2.c(composableLambda, null, composableFunction, composableFunction2, 0.0f, null, colors, composerImpl, 3462, 178);
        } else {
            composerImpl.y();
        }
        return Unit.INSTANCE;
    }
}
