/*
 * Draws a screen body inside the scaffold padding: a white column with a heading text and a
 * section header whose text changes go into messageState, and, while visibilityState is true, a
 * dimmed square with a spinner over the centre. Both states are owned by the caller; reading
 * visibilityState here makes the overlay appear or vanish on the next recomposition after it
 * changes.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils

class SignerPaddedContent(
    private val messageState: MutableState<String>,
    private val visibilityState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer Box stacks the overlay on top of the content column, since later children draw
        // above earlier ones.
        Box {
            // Background comes before padding in the chain, so the white fill also covers the
            // padded area.
            Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .padding(padding),
                verticalArrangement = Arrangement.Top
            ) {
                Column(modifier = Modifier) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(2131953257),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colorResource(2131099731),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily
                    )
                    // Remembered without keys, so the same updater is reused across
                    // recompositions.
                    val onTextChange = remember { TextStateUpdater(messageState, 0) }
                    SignerSectionHeaderPlaceholder(onTextChange)
                }
            }
            // Semi-transparent loading overlay in the centre of the screen
            if (visibilityState.value) {
                // A fixed 232 dp square filled with black at 50% alpha and aligned to the Box
                // centre; it covers only that square, so content outside it stays visible.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(232.dp)
                        .height(232.dp)
                        .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // No progress value is given, so the spinner animates until
                        // visibilityState turns false and the overlay leaves the composition.
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
