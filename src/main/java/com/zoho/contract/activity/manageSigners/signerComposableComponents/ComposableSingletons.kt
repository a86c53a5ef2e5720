/*
 * Holds composable lambdas as single shared values for the signer screens. They cover a back-arrow
 * icon, a snackbar body, and header, divider and spacer items. The items have a LazyItemScope
 * receiver so they can be passed straight to a lazy list's item builder. lambda-1 and lambda-2
 * forward to the invoke operators of the two nested classes through their companion instances,
 * while the other values draw their content directly. None of them keep state: colors, strings and
 * icons are read from resources each time they compose.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import app.ui3.UiUtils
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object ComposableSingletons {
    /**
     * Calls the shared SignersHelpContent through its invoke operator, so every use draws the same
     * icon.
     */
    val `lambda-1`: @Composable () -> Unit = { SignersHelpContent.instance() }
    /**
     * Forwards each snackbar's data unchanged to the shared SnackbarHostContent.
     */
    val `lambda-2`: @Composable (SnackbarData) -> Unit = { snackbarData -> SnackbarHostContent.instance(snackbarData) }

    class SignersHelpContent {

        /**
         * Draws the auto-mirrored back arrow, which flips in right-to-left layouts. It uses a
         * string resource as its content description and a color resource as its tint, both looked
         * up by raw id on each composition.
         */
        @Composable
        operator fun invoke() {
            val dynamicIcon = Icons.AutoMirrored.Filled.ArrowBack
            val sampleTextConnection = stringResource(2131951909)
            val colorPrimaryTextTabHighlight = colorResource(2131099792)
            Icon(dynamicIcon, sampleTextConnection, tint = colorPrimaryTextTabHighlight)
        }

        companion object {
            val instance = SignersHelpContent()
        }
    }

    class SnackbarHostContent {

        @Composable
        operator fun invoke(snackbarData: SnackbarData) {
            // Passes false as the second argument to renderStatusIcon for every snackbar.
            renderStatusIcon(snackbarData, false)
        }

        companion object {
            val instance = SnackbarHostContent()
        }
    }

    /**
     * Header item: a row with a colored rectangular background and 16 dp padding on all sides,
     * showing an icon and then a label. The label's own 16 dp start padding is the only gap
     * between the two.
     */
    val headerContent: @Composable (LazyItemScope.() -> Unit) = {

        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.cyan_turquoise), shape = RectangleShape)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_sign_noun),
                contentDescription = "",
                tint = colorResource(id = R.color.white)

            )
            // White medium-weight 16 sp text in the app font, matching the icon's white tint on
            // the colored row.
            Text(
                text = stringResource(id = R.string.only_other_signers),
                color = colorResource(id = R.color.white),
                fontFamily = UiUtils.appFontFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(start = 16.dp)
            )
        }

    }

    val dividerContent: @Composable (LazyItemScope.() -> Unit) =
        {
            Divider(color = colorResource(id = R.color.dark_sky_blue))
        }

    /**
     * An 8 dp vertical gap; secondSpacerContent and thirdSpacerContent draw the same gap.
     */
    val spacerContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val sectionDividerContent: @Composable (LazyItemScope.() -> Unit) =
        {
            Divider(color = colorResource(id = R.color.dark_sky_blue))
        }

    val secondSpacerContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Unlike the other two dividers, this one gets its color through a background modifier rather
     * than the Divider color parameter.
     */
    val clickableDividerContent: @Composable (LazyItemScope.() -> Unit) =
        {
            Divider(
                modifier = Modifier.background(
                    colorResource(id = R.color.dark_sky_blue),
                    shape = RectangleShape
                )
            )
        }

    val thirdSpacerContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
