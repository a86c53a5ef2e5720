/*
 * Builds, once at class load, six static l0.a_2 wrappers around singleton lambdas: the title, back
 * icon, caption, description, placeholder and error text lambdas. Each wrapper has its own fixed
 * key and the flag false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerLambdaHolder {

    public static final l0.a_2 titleLambda = new l0.a_2(
            610259708,
            false,
            SignerTitleTextLambda.INSTANCE);

    /**
     * Wraps SignerBackIconLambda, which draws the same thing as SignerDeleteIconLambda.
     */
    public static final l0.a_2 iconLambda = new l0.a_2(
            1538274173,
            false,
            SignerBackIconLambda.INSTANCE);

    public static final l0.a_2 captionLambda = new l0.a_2(
            188176008,
            false,
            SignerCaptionTextLambda.INSTANCE);

    public static final l0.a_2 descriptionLambda = new l0.a_2(
            -1241998273,
            false,
            SignerDescriptionTextLambda.INSTANCE);

    public static final l0.a_2 placeholderLambda = new l0.a_2(
            -1470788224,
            false,
            SignerPlaceholderTextLambda.INSTANCE);

    public static final l0.a_2 errorLambda = new l0.a_2(
            -1699578175,
            false,
            SignerErrorTextLambda.INSTANCE);

}
