/*
 * Builds, once at class load, static l0.a_2 wrappers around SignerDeleteTitleLambda and
 * SignerDeleteIconLambda, each under its own fixed key and false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerDeleteLambdaHolder {

    public static final l0.a_2 titleLambda = new l0.a_2(
            1579507059,
            false,
            SignerDeleteTitleLambda.INSTANCE);

    public static final l0.a_2 iconLambda = new l0.a_2(
            292012148,
            false,
            SignerDeleteIconLambda.INSTANCE);

}
