/*
 * Calls SignerUserListKt.SignerUserPicker again with the eight stored values, in constructor
 * order, plus the composer. The changed argument is read and ignored. SignerUserPicker instead
 * gets the stored $changed ORed with 1 and passed through d0.T0_2.a, so a stored 0 arrives as
 * d0.T0_2.a(1).
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerListContent4 implements Function2 {

    public final H3.g_2 $navController;
    public final B8.a_2 $theme;
    public final int $mode;
    public final List $signers;
    public final List $roles;
    public final Function1 $onSignerChange;
    public final Function1 $onRoleChange;
    public final Function1 $onDelete;
    public final int $changed;

    /**
     * $mode is an int that is forwarded unchanged. $signers and $roles are stored as the given
     * List objects and handed over with no copy made here.
     */
    public SignerListContent4(H3.g_2 navController, B8.a_2 theme, int mode, List signers, List roles, Function1 onSignerChange, Function1 onRoleChange, Function1 onDelete, int changed) {
        this.$navController = navController;
        this.$theme = theme;
        this.$mode = mode;
        this.$signers = signers;
        this.$roles = roles;
        this.$onSignerChange = onSignerChange;
        this.$onRoleChange = onRoleChange;
        this.$onDelete = onDelete;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        int changedFlag = d0.T0_2.a(this.$changed | 1);
        Function1 onRoleChange = this.$onRoleChange;
        Function1 onDelete = this.$onDelete;
        SignerUserListKt.SignerUserPicker(this.$navController, this.$theme, this.$mode, this.$signers, this.$roles, this.$onSignerChange, onRoleChange, onDelete, (d0.m_2) composer, changedFlag);
        return Unit.INSTANCE;
    }
}
