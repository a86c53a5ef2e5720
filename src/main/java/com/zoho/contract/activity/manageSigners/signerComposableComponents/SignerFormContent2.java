/*
 * Calls SignerComposables.renderSignerForm again with the eleven values captured at construction
 * and the given composer. The changed argument it receives is unboxed and then discarded, and the
 * flags it forwards come from the stored fields instead.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerFormContent2 implements Function2 {

    public final String $title;
    public final String $subtitle;
    public final String $hint;
    public final String $value;
    public final Function1 $onNameChange;
    public final Function1 $onEmailChange;
    public final Function1 $onRoleChange;
    public final Function1 $onAction;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function0 $onDelete;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameters map one-to-one onto fields in the same order. The last two ints are not form data
     * but flag values that are adjusted and then forwarded to renderSignerForm.
     */
    public SignerFormContent2(String title, String subtitle, String hint, String value, Function1 onNameChange, Function1 onEmailChange, Function1 onRoleChange, Function1 onAction, Function0 onDismiss, Function0 onConfirm, Function0 onDelete, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$value = value;
        this.$onNameChange = onNameChange;
        this.$onEmailChange = onEmailChange;
        this.$onRoleChange = onRoleChange;
        this.$onAction = onAction;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onDelete = onDelete;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // $$changed1 gets bit 1 forced on before d0.T0_2.a, so 4 becomes 5, while $$default goes
        // through d0.T0_2.a with no OR. Swapping the two would change which bits renderSignerForm
        // receives.
        int changedFlag = d0.T0_2.a(this.$$changed1 | 1);
        int changedFlag2 = d0.T0_2.a(this.$$default);
        Function0 onDelete = this.$onDelete;
        SignerComposables.renderSignerForm(this.$title, this.$subtitle, this.$hint, this.$value, this.$onNameChange, this.$onEmailChange, this.$onRoleChange, this.$onAction, this.$onDismiss, this.$onConfirm, onDelete, (d0.m_2) composer, changedFlag, changedFlag2);
        return Unit.INSTANCE;
    }
}
