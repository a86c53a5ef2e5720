/*
 * Keeps two Compose button lambdas, plus the RowScope text lambdas they use as content, on the
 * object, so each composition receives the same instances. Both buttons share a RoundedCornerShape
 * of 4 percent and one container color. One label is read from a string resource and the other is
 * a literal, and both are uppercased.
 */
package app.contract.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * The text lambdas are read inside the button lambdas' bodies, so they are resolved when a button
 * is composed, not when the object is initialised.
 */
object ButtonComposables {
    // Cached lambda for Text content
    val uppercaseButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131953157).uppercase())
    }

    // Cached lambda for Button content
    val actionButtonLambda: @Composable () -> Unit = {
        Button(
            onClick = { },
            shape = RoundedCornerShape(4),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF777EE0)
            ),
            content = uppercaseButtonLambda
        )
    }

    // Cached lambda for Text content
    val completeButtonLambda: @Composable RowScope.() -> Unit = {
        Text("COMPLETE".uppercase())
    }

    // Cached lambda for Button content
    val completeActionLambda: @Composable () -> Unit = {
        Button(
            onClick = { },
            shape = RoundedCornerShape(4),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF777EE0)
            ),
            content = completeButtonLambda
        )
    }
}
