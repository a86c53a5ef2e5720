package com.zoho.contracts.onboarding;

import com.zoho.contract.activity.manageSigners.signerComposableComponents.ComposeValueHelper;
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerCallbackAction;

import d0.m_2;
import d0.u0_2;

import app.dashboard.OnboardingViewModel;
import onboarding.ButtonStateContent;
import app.onboarding.ClearAndInvokeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content of CreateOrJoinOrganizationActivityRevamp.
public final class CreateOrJoinOrganizationContent implements Function2 {
    public final Function0<Unit> onDismiss;
    public final u0_2<Boolean> dialogState;
    public final CreateOrJoinOrganizationActivityRevamp activity;

    public CreateOrJoinOrganizationContent(CreateOrJoinOrganizationActivityRevamp activity, Function0<Unit> onDismiss, u0_2<Boolean> dialogState) {
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        m_2 composer = (m_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The body runs unless the low two bits of changed equal 2 and composer.t() returns true;
        // in that case only composer.y() is called.
        if ((changed & 3) != 2 || !composer.t()) {
            OnboardingViewModel viewModel = this.activity.getViewModel();
            composer.K(-1875909947);
            boolean activityChanged = composer.l(this.activity);
            Object nestedRememberedValue = composer.f();
            Object empty = m_2.a_2.a;
            // Rebuilt when composer.l(activity) is true or the slot still equals empty; otherwise
            // the stored dismiss action is reused as is.
            if (activityChanged || nestedRememberedValue == empty) {
                nestedRememberedValue = new ClearAndInvokeAction(this.activity, this.onDismiss);
                composer.D(nestedRememberedValue);
            }
            Function0 function0 = (Function0) nestedRememberedValue;
            Object dialogRememberedValue = ComposeValueHelper.nestedComposable(-1875905503, composer);
            // Created only while the slot equals empty, so a later different dialogState does not
            // replace the stored action.
            if (dialogRememberedValue == empty) {
                dialogRememberedValue = new SignerCallbackAction(this.dialogState, 2);
                composer.D(dialogRememberedValue);
            }
            Function0 function1 = (Function0) dialogRememberedValue;
            composer.C();
            ButtonStateContent.show(viewModel, function0, function1, composer, 384);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
