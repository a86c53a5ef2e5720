/*
 * Holds fixed pieces of Compose UI, each a lambda stored once in a singleton object so callers can
 * hand the same instance to slots such as button content, lazy list items or dialog fields. Most
 * entries draw a single Text from a string resource, usually coloured from a colour resource and
 * set in the app font family at 14 or 16 sp. Others draw an icon, a divider, a small column or
 * nothing at all. Lambdas with a RowScope receiver can only be passed where a row scope is
 * supplied, and LazyItemScope ones only inside lazy list items. No entry refers to another, so
 * they can be used in any order.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppResources
import app.ui3.UiUtils
import ui.icons.ArrowDropDownIcon

/**
 * Kotlin creates the object, and so every lambda below, once on first access; later reads return
 * the same lambda instances instead of allocating new ones on each recomposition.
 */
object ComposableSingletons {
    val plainTextContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.token_not_set
            ),
            color = colorResource(R.color.text),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.q,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * The 8 dp Spacer comes first, so inside the caller's row it opens a gap on the start side
     * before the label, as it would after a leading icon.
     */
    val spacedTextButtonContent: @Composable (RowScope.() -> Unit) = {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(
                R.string.blacklist
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.q,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Same layout as spacedTextButtonContent, but it shows the whitelist string in the light
     * colour with weight r instead of q.
     */
    val accentTextButtonContent: @Composable (RowScope.() -> Unit) = {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(
                R.string.whitelist
            ),
            color = colorResource(R.color.light),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.r,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Weight t sets this cancel label apart from the q-weighted 14 sp labels nearby.
     */
    val smallTextContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.cancel
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.t,
            fontFamily = UiUtils.appFontFamily
        )
    }

    val smallTextAltContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.next
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.q,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Draws nothing; it fills a required composable slot that should stay empty, as
     * spacerItemContent and emptyNoOpContent also do.
     */
    val emptyItemContent: @Composable () -> Unit = {
    }

    val spacerItemContent: @Composable () -> Unit = {
    }

    /**
     * Despite its name, this draws the refresh drawable through the Material 2 Icon, with the
     * verify description read by accessibility services.
     */
    val emptyContent: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.ic_refresh_white_24dp
            ),
            stringResource(
                R.string.verify_description
            ),
            tint = colorResource(R.color.dark_text)
        )
    }

    /**
     * Uses the Material 2 Icon like emptyContent, showing the check drawable labelled with the
     * complete string.
     */
    val buttonLabelContent: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.ic_baseline_check_24
            ),
            stringResource(
                R.string.complete
            ),
            tint = colorResource(R.color.dark_text)
        )
    }

    /**
     * Identical to spacedTextButtonContent, so a change to one leaves the other as it is.
     */
    val warningTextContent: @Composable (RowScope.() -> Unit) = {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(
                R.string.blacklist
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.q,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Identical to accentTextButtonContent; the two must be edited separately to stay alike.
     */
    val warningLabelContent: @Composable (RowScope.() -> Unit) = {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(
                R.string.whitelist
            ),
            color = colorResource(R.color.light),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.r,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Same text, colour, size and weight as smallTextContent.
     */
    val smallDetailContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.cancel
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.t,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Same as smallTextAltContent, drawing the next string at 14 sp with weight q.
     */
    val mediumLabelContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.next
            ),
            color = colorResource(R.color.dark_text),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.q,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Wraps OrDivider in LazyItemScope so it can be given directly as a lazy list item body.
     */
    val mediumLabelAltContent: @Composable (LazyItemScope.() -> Unit) = {
        OrDivider()
    }

    /**
     * The 16 dp padding applies on all sides, so the 1 dp line is inset from both edges and has
     * space above and below. Its colour is a literal rather than a colour resource, so it does not
     * change with resource qualifiers.
     */
    val dividerItemContent: @Composable (LazyItemScope.() -> Unit) = {
        Divider(
            Modifier.padding(16.dp),
            thickness = 1.dp,
            color = Color(0x293C3C43)
        )
    }

    val emptyNoOpContent: @Composable () -> Unit = {
    }

    /**
     * Reads its text through AppResources.getString instead of stringResource and sets only a
     * colour, so size, weight and font come from the ambient text style.
     */
    val headerContent: @Composable (RowScope.() -> Unit) = {
        Text(
            AppResources.getString(
                R.string.continue_action
            ),
            color = colorResource(R.color.white)
        )
    }

    /**
     * No fontWeight is given here or in the next three entries, so they fall back to the weight in
     * the ambient text style.
     */
    val bodyTextContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.token_verification_title
            ),
            color = colorResource(R.color.dark_contrast),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }

    val bodyTextAltContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.token_verification_rationale
            ),
            color = colorResource(R.color.dark_contrast),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }

    val dialogTextContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.email_input_label
            ),
            color = colorResource(R.color.dark_contrast),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }

    val dialogTextAltContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.hint_name
            ),
            color = colorResource(R.color.dark_contrast),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * contentDescription is null, so accessibility services skip this Material 3 dropdown arrow,
     * leaving any nearby text to describe it.
     */
    val listItemContent: @Composable () -> Unit = {
        Material3Icon(
            ArrowDropDownIcon.getIcon(),
            contentDescription = null,
            tint = colorResource(R.color.dark_contrast)
        )
    }

    /**
     * Unlike most RowScope entries, this adds no leading Spacer, so the add label sits right
     * against whatever comes before it in the row.
     */
    val listItemAltContent: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(
                R.string.add
            ),
            color = colorResource(R.color.light),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.t,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * The Column stacks from the top and centres its children horizontally, so the label sits in
     * the middle of whatever width the caller's container gives it.
     */
    val cardContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 16 dp gap sits above the text, pushing it down from the top edge of the card.
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(
                    R.string.refresh_profile
                ),
                color = colorResource(R.color.dark_text),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.r,
                fontFamily = UiUtils.appFontFamily
            )
        }
    }

    /**
     * Despite its name, this draws text only, the setup description in the dark red colour.
     */
    val errorIconContent: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string.setup_description
            ),
            color = colorResource(R.color.dark_red),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }

    /**
     * Vertical padding of 8 dp and centred alignment set the consent placeholder apart in its row;
     * its colour comes from Color.e rather than a resource.
     */
    val warningIconContent: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(
                R.string.legal_consent_placeholder
            ),
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.e,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = UiUtils.appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
