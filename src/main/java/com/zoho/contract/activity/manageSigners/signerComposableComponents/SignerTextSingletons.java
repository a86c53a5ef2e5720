/*
 * Builds three static l0.a_2 values once, at class initialization, each pairing a lambda INSTANCE
 * with its own int constant and false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerTextSingletons {

    public static final l0.a_2 textContent;

    public static final l0.a_2 iconTextContent;

    public static final l0.a_2 paddedTextContent;

    static {
        // Each lambda is a singleton, so these fields and the lambdas' INSTANCE fields refer to
        // the same function objects.
        SignerTextLambda textContentLambda = SignerTextLambda.INSTANCE;
        textContent = new l0.a_2(-1429988748, false, textContentLambda);
        SignerIconTextLambda iconTextContentLambda = SignerIconTextLambda.INSTANCE;
        iconTextContent = new l0.a_2(-1522997229, false, iconTextContentLambda);
        SignerPaddedTextLambda paddedTextContentLambda = SignerPaddedTextLambda.INSTANCE;
        paddedTextContent = new l0.a_2(-849899140, false, paddedTextContentLambda);
    }
}
