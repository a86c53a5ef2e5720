/*
 * Holds fixed pieces of Compose UI as lambda values on a singleton, so screens can pass them
 * straight into slot parameters such as a title, an icon, a lazy list item or a button's content.
 * Each lambda reads its strings and colors from resources when it composes and keeps no state. Its
 * receiver type decides where it fits: plain ones in any composable slot, LazyItemScope ones only
 * inside a lazy list item, RowScope ones only in a Row-like content block.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding2.showOrDivider
import app.ui3.UiUtils.appFontFamily

object ComposableLambdas {

    /**
     * A long title stays on one line and ends in an ellipsis instead of wrapping.
     */
    @JvmStatic
    val titleText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.medical_speciality),
            color = colorResource(R.color.black_semi_transparent),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Draws only a back-arrow vector icon, with the search string as its accessibility
     * description; no input field is part of it.
     */
    @JvmStatic
    val searchBar: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_back),
            stringResource(R.string.search),
            tint = colorResource(R.color.black_semi_transparent)
        )
    }

    /**
     * The LazyItemScope receiver means this can only be emitted as a lazy list item; all drawing
     * is left to showOrDivider.
     */
    @JvmStatic
    val upperCaseHeading: @Composable LazyItemScope.() -> Unit = {
        showOrDivider()
    }

    /**
     * Shows the app name string, inset 16dp left and right and 8dp above and below.
     */
    @JvmStatic
    val searchHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.app_name),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = colorResource(R.color.black_semi_transparent),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }

    /**
     * White, centered text with vertical padding only, meant for a RowScope content block.
     */
    @JvmStatic
    val iconLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.done),
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * padding(16.dp) applies to all four sides, so the 1dp line is inset 16dp from each edge and
     * the item is 33dp tall (16 + 1 + 16).
     */
    @JvmStatic
    val listItemContent: @Composable LazyItemScope.() -> Unit = {
        val divColor = Color(0x293C3C43)
        HorizontalDivider(
            Modifier.padding(16.dp),
            1.dp,
            divColor
        )
    }

    /**
     * Kotlin's uppercase() uses locale-invariant rules, so only the resource text, not the casing,
     * depends on the device language.
     */
    @JvmStatic
    val listItemTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.forgot_password).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Icon then label, left-aligned and vertically centered; the icon is 18dp square and the label
     * starts 6dp after it.
     */
    @JvmStatic
    val buttonLabel: @Composable () -> Unit = {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the label.
            Icon(
                painterResource(R.drawable.ic_search_day),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.black)
            )
            Text(
                "Search",
                modifier = Modifier.padding(start = 6.dp, top = 0.dp),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Renders bold uppercase text rather than a blank gap, styled like listItemTitle.
     */
    @JvmStatic
    val listSpacer: @Composable () -> Unit= {
        Text(
            stringResource(R.string.the).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Same icon-and-label row as buttonLabel and upperCaseHint; each copy must be edited
     * separately to keep them matching.
     */
    @JvmStatic
    val upperCaseCaption: @Composable () -> Unit= {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_search_day),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.black)
            )
            Text(
                "Search",
                modifier = Modifier.padding(start = 6.dp, top = 0.dp),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Plain bold uppercase text, not an editable field.
     */
    @JvmStatic
    val searchField: @Composable () -> Unit = {
        Text(
            stringResource(R.string.email).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }

    @JvmStatic
    val upperCaseHint: @Composable () -> Unit = {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_search_day),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.black)
            )
            Text(
                "Search",
                modifier = Modifier.padding(start = 6.dp, top = 0.dp),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

}
