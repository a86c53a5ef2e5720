/*
 * Wraps a text field's inner content in a padded box, layering the placeholder content beneath the
 * field when the placeholder string is empty.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TextFieldDecorator(
    private val placeholder: String,
    private val placeholderContent: @Composable () -> Unit
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        val padding2 = Modifier.padding(
            horizontal = 12.dp,
            vertical = 8.dp
        )
        Box(
            modifier = padding2
        ) {
            // Only an empty string triggers placeholderContent; any non-empty placeholder value
            // leaves just the field.
            if (placeholder.length == 0) {
                placeholderContent()
            }
            innerTextField()
        }
    }
}
