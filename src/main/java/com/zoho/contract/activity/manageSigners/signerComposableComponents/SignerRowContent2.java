/*
 * Makes a ManageSignersScreenKt.SignersScreen call with a signers view model, a NavController, two
 * strings and a visibility flag captured at construction.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerRowContent2 implements Function2 {
    public final SignersViewModel listViewModel;
    public final androidx.navigation.NavController viewModel;
    public final String title;
    public final String subtitle;
    public final boolean isVisible;
    public final int changedFlags;

    /**
     * The changedFlags2 parameter is what is stored as changedFlags.
     */
    public SignerRowContent2(SignersViewModel listViewModel, androidx.navigation.NavController viewModel, String title, String subtitle, boolean isVisible, int changedFlags2) {
        this.listViewModel = listViewModel;
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // The lowest bit is set before d0.T0_2.a, so 4 goes in as 5; the second invoke argument is
        // not read.
        int $dirty = d0.T0_2.a(this.changedFlags | 1);
        ManageSignersScreenKt.SignersScreen(this.listViewModel, this.viewModel, title, subtitle, isVisible, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
