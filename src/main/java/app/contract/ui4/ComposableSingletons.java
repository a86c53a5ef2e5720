/*
 * Holds one shared ComposableLambda around ErrorContent.INSTANCE, built once in the static
 * initializer.
 */
package app.contract.ui4;

import app.compose.lambda.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda defaultContent;

    static {
        ErrorContent content = ErrorContent.INSTANCE;
        defaultContent = new ComposableLambda(133567453, false, content);
    }
}
