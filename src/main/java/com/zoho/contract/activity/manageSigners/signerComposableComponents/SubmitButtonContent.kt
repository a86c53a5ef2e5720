/*
 * Composable button content that draws the submit string, uppercased, as text. It dims the text to
 * half opacity while the shared text state is null or blank. It reads text.value on each run that
 * is not skipped.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.ui.Modifier
import com.zoho.contracts.R
import draw.alpha
import layout.ButtonScope
import res.ColorResources
import res.StringResources
import runtime.Composer
import runtime.MutableState2
import theme.AppFonts
import typeface.FontWeightHolder
import app.density.TextUnits
import widgets.Text2

class SubmitButtonContent(
    private val text: MutableState2<String>,
) : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // With changed = 0x10 the mask gives 16, so a skipping composer jumps to the group end and
        // draws nothing; with changed = 0x11 the mask gives 17 and the text is drawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Whitespace-only input such as "  " also counts as blank and gives alpha 0.5f.
            Text2(
                StringResources.stringResource(R.string.submit, composer).uppercase(),
                // Dimmed while no text has been entered
                Modifier.alpha(if (text.value.isNullOrBlank()) 0.5f else 1f),
                ColorResources.colorResource(2131099795, composer),
                TextUnits.sp(14),
                null,
                FontWeightHolder.Normal,
                AppFonts.fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                130960
            )
        }
    }
}
