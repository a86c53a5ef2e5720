package app.approvals.ui

import H.D0_2
import H.s_2
import U.B1_2
import U.Q2_2
import U.k3_2
import U0.b_2
import U0.d_2
import U0.g_2
import U0.h_2
import W.a_2
import Y0.J_2
import Z.i7_2
import app.resources.AppResources
import app.ui3.UiUtils
import androidx.compose.runtime.Composable
import d1.F_2
import d1.w_2
import java.util.Locale
import app.density.u_2

/**
 * Each lambda is created once and shared, so every caller gets the same instance rather than a new
 * one.
 */
internal object ComposableSingletons {
    val emptyScaffoldLambda: @Composable () -> Unit = { }
    val titleTextLambda: @Composable () -> Unit = {
        val title: String = g_2.a(R.string.approval_requests_title)
        val fontWeight: F_2 = F_2.q
        val fontFamily: w_2 = UiUtils.appFontFamily
        i7_2.b(title, fontWeight = fontWeight, fontFamily = fontFamily)
    }
    /**
     * Uses the same tint as iconBoxLambda; only the image source differs.
     */
    val iconLambda: @Composable () -> Unit = {
        B1_2.a(d_2.a(R.drawable.close), null, tint = b_2.a(R.color.bottom_navigation_selection_background))
    }

    val iconBoxLambda: @Composable () -> Unit = {
        B1_2.b(a_2.a(), null, tint = b_2.a(R.color.bottom_navigation_selection_background))
    }

    val searchBarLambda: @Composable s_2.() -> Unit = { }
    val upperTextButtonLambda: @Composable D0_2.() -> Unit = {
        val text: String = g_2.a(R.string.alerts_deep_link_no_site_negative_action).uppercase(Locale.ROOT)
        val color = b_2.a(R.color.wireless_card_negative_button_text_color)
        val fontSize = u_2.b(14)
        val fontWeight: F_2 = F_2.r
        val fontFamily: w_2 = UiUtils.appFontFamily
        i7_2.b(text, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    /**
     * This matches upperTextButtonLambda except for the label, so keep the two in step when
     * restyling.
     */
    val upperTextButtonAltLambda: @Composable D0_2.() -> Unit = {
        val text: String = g_2.a(R.string.action_cancel).uppercase(Locale.ROOT)
        val color = b_2.a(R.color.wireless_card_negative_button_text_color)
        val fontSize = u_2.b(14)
        val fontWeight: F_2 = F_2.r
        val fontFamily: w_2 = UiUtils.appFontFamily
        i7_2.b(text, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    /**
     * Same weight and family as the title, but the color comes from the style instead of a color
     * argument.
     */
    val textWithStyleLambda: @Composable () -> Unit = {
        val text: String = g_2.a(R.string.settings_network_editors_username)
        val fontWeight: F_2 = F_2.q
        val fontFamily: w_2 = UiUtils.appFontFamily
        val style: J_2 = J_2(b_2.a(R.color.ui3_reg_color_primary))
        i7_2.b(text, fontWeight = fontWeight, fontFamily = fontFamily, style = style)
    }

    val buttonLambda: @Composable D0_2.() -> Unit = {
        i7_2.b(AppResources.getString(R.string.action_copy), color = b_2.a(R.color.teal), fontFamily = UiUtils.appFontFamily)
    }

    val outlinedButtonLambda: @Composable D0_2.() -> Unit = {
        i7_2.b(g_2.a(R.string.details_live_status_navigation), color = b_2.a(R.color.launcher_drawer_background), fontFamily = UiUtils.appFontFamily)
    }

    val subtitleTextLambda: @Composable () -> Unit = {
        val text: String = g_2.a(R.string.sticky_sign_in_dialog_subtitle)
        val fontFamily: w_2 = UiUtils.appFontFamily
        val sp14 = u_2.b(14)
        val fontWeight: F_2 = F_2.r
        i7_2.b(text, fontSize = sp14, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    val emptyContentLambda: @Composable () -> Unit = { }
    val iconWithLabelLambda: @Composable () -> Unit = {
        B1_2.b(h_2.b(R.drawable.baseline_arrow_downward_24), AppResources.getString(R.string.wireless_client_list_no_downlink_data))
    }

    val iconWithLabelAltLambda: @Composable () -> Unit = {
        B1_2.b(h_2.b(R.drawable.baseline_arrow_upward_24), AppResources.getString(R.string.wireless_client_list_no_uplink_data))
    }

    /**
     * Copy-to-clipboard confirmations get the dark background and any other message gets the
     * healthy status color. The match is exact string equality against the current resource text,
     * so rewording any of those strings changes the color.
     */
    val snackbarLambda: @Composable (Q2_2) -> Unit = { snackbarData: Q2_2 ->
        val message: String = snackbarData.a()
        val copyText: String = AppResources.getString(R.string.docwireless_help_clipboard_snack_bar_message)
        val backgroundColor = if (message.equals(copyText) || message.equals(AppResources.getString(R.string.wired_client_detail_copy_to_clipboard_success)) || message.equals(AppResources.getString(R.string.wired_client_detail_copy_to_clipboard_success_mac))) {
            b_2.a(R.color.dark_snackbar_background)
        } else {
            b_2.a(R.color.status_icon_healthy)
        }
        k3_2.b(
            snackbarData,
            backgroundColor = backgroundColor
        )
    }
}
