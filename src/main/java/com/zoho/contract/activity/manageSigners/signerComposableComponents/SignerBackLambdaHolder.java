/*
 * Builds, once at class load, static l0.a_2 wrappers around SignerBackTitleLambda and
 * SignerBackButtonIconLambda, each under its own fixed key.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerBackLambdaHolder {

    public static final l0.a_2 titleLambda = new l0.a_2(
            423941658,
            false,
            SignerBackTitleLambda.INSTANCE);

    public static final l0.a_2 iconLambda = new l0.a_2(
            1280179897,
            false,
            SignerBackButtonIconLambda.INSTANCE);

}
