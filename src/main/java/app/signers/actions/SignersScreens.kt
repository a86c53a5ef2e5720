/*
 * Holds one shared ComposableLambdaImpl that wraps PlaceholderScreenLambda under a fixed key.
 */
package app.signers.actions

import app.compose.lambda.ComposableLambdaImpl

object SignersScreens {
    @JvmField
    val placeholderScreen: ComposableLambdaImpl = ComposableLambdaImpl(
        1183545226,
        false,
        PlaceholderScreenLambda
    )
}
