/*
 * Builds four static l0.a_2 values once, when the class initializes, each from a lambda singleton,
 * its own int constant and false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerComposableSingletons {

    public static final l0.a_2 titleContent;
    public static final l0.a_2 iconContent;
    public static final l0.a_2 headingContent;
    public static final l0.a_2 subtitleContent;

    static {
        // Each field reuses its lambda's INSTANCE, so reads of a field return the same object for
        // as long as the class stays loaded.
        SignerTitleContent titleContentLambda = SignerTitleContent.INSTANCE;
        titleContent = new l0.a_2(-1124392996, false, titleContentLambda);
        SignerIconContent iconContentLambda = SignerIconContent.INSTANCE;
        iconContent = new l0.a_2(212477883, false, iconContentLambda);
        SignerHeadingContent headingContentLambda = SignerHeadingContent.INSTANCE;
        headingContent = new l0.a_2(-1301931166, false, headingContentLambda);
        SignerSubtitleContent subtitleContentLambda = SignerSubtitleContent.INSTANCE;
        subtitleContent = new l0.a_2(1039026585, false, subtitleContentLambda);
    }
}
