/*
 * Builds, once at class load, static l0.a_2 wrappers around SignerEmptyTitleLambda and
 * SignerEmptyBackIconLambda. SignerBackButtonComposable passes iconLambda as its icon.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerEmptyLambdaHolder {

    public static final l0.a_2 titleLambda = new l0.a_2(
            447555388,
            false,
            SignerEmptyTitleLambda.INSTANCE);

    public static final l0.a_2 iconLambda = new l0.a_2(
            -2054536677,
            false,
            SignerEmptyBackIconLambda.INSTANCE);

}
