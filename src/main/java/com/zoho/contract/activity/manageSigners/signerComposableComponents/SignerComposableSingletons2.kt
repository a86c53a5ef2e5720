/*
 * Holds composable lambdas as fixed values, so each is built once and the same instance is reused
 * wherever a slot takes one. Two of them fill slots with others: the representative row puts the
 * icon content inside an icon button, and the top bar action puts the upper-cased label inside a
 * text button. The label lambdas take RowScope because TextButton calls its content in a row
 * scope.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily

/**
 * Compose lambda singletons for the signer flow.
 *
 * - [HeaderTextContent] / [SubtitleTextContent] — title text with a small start padding.
 * - [IconButtonContent] — icon shown inside an icon button.
 * - [AddRepresentativeRowContent] — row with an icon button and the "Add Other Representatives" text.
 * - [UppercaseTextContent] — upper-cased text button label.
 * - [TopAppBarActionContent] — top app bar text button labelled with [UppercaseTextContent].
 */
object SignerComposableSingletons2 {
    /**
     * Text and colour are looked up from resources each time this composes, so the text follows
     * the current locale.
     */
    val HeaderTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953183),
            modifier = Modifier.padding(start = 3.dp),
            color = colorResource(2131099742),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
    /**
     * The tint uses the same colour resource as the row text in AddRepresentativeRowContent, so
     * the icon and its label match.
     */
    val IconButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231004),
            contentDescription = stringResource(2131952007),
            tint = colorResource(2131099792)
        )
    }
    val AddRepresentativeRowContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The negative 16 dp offset moves the button's drawing toward the start edge without
            // changing the space it takes in the row, so the text keeps its position.
            IconButton(
                onClick = {},
                modifier = Modifier.offset(x = (-16).dp),
                content = IconButtonContent
            )
            // With maxLines 1 and ellipsis overflow, a long label is cut off with an ellipsis and
            // does not wrap.
            Text(
                text = "Add Other Representatives",
                color = colorResource(2131099792),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    /**
     * The text is upper-cased in code with Kotlin's locale-invariant rules, so the string resource
     * can stay in normal case.
     */
    val UppercaseTextContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952154).uppercase(),
            color = colorResource(2131099795),
            fontSize = 14.sp,
            fontWeight = FontWeight.W200,
            fontFamily = appFontFamily
        )
    }
    val TopAppBarActionContent: @Composable RowScope.() -> Unit = {
        TextButton(
            onClick = {},
            content = UppercaseTextContent
        )
    }
    /**
     * Uses the same text, padding and style as HeaderTextContent but is a separate instance.
     */
    val SubtitleTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953183),
            modifier = Modifier.padding(start = 3.dp),
            color = colorResource(2131099742),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
