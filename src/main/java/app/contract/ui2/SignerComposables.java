/*
 * At class load, creates one static a_2 from the shared ContentLambda instance, passing 147769131
 * and false.
 */
package app.contract.ui2;

import app.compose.lambda.a_2;

public final class SignerComposables {
    public static final a_2 signersContent;

    static {
        ContentLambda contentLambda = ContentLambda.instance;
        signersContent = new a_2(147769131, false, contentLambda);
    }
}
