/*
 * Draws a settings page as one column with two groups. The first group is a heading over an
 * approval switch. The second is a heading over three notification switches, for email, SMS and
 * push. Each switch is followed by a caption in a separate colour. Every switch reads its checked
 * state from a flow on the ApprovalDialogHolder and writes back only through that holder's update
 * methods, so a switch moves only after the holder emits a new value. The approval switch adds a
 * step: the tap first goes to the holder's appLockAuthenticator.
 */
package settings.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zoho.contract.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui3.UiUtils
import viewmodel.ApprovalDialogHolder

/**
 * The padding argument is the inset handed in by an enclosing layout and is applied inside the
 * white background. The context is only read by the approval handler.
 */
@Composable
fun SettingsContent(
    padding: PaddingValues,
    viewmodel: ApprovalDialogHolder,
    context: Context
) {
    // approvalEnabled is collected with collectAsStateWithLifecycle, which stops collecting while
    // the lifecycle is below STARTED. The three notification flows use collectAsState and keep
    // collecting for as long as this composable stays in composition. Reading any of these
    // delegated values in a Switch makes that Switch recompose when the flow emits.
    val approvalEnabledValue by viewmodel.approvalEnabled.collectAsStateWithLifecycle()
    val emailNotificationValue by viewmodel.emailNotificationEnabled.collectAsState()
    val smsNotificationValue by viewmodel.smsNotificationEnabled.collectAsState()
    val pushNotificationValue by viewmodel.pushNotificationEnabled.collectAsState()

    // Background comes before padding in the chain, so the white fill also covers the inset area
    // around the content.
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .then(Modifier.padding(padding))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds a fixed 16dp margin on every side around all headings, rows and captions below.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
        ) {
            // Heading for the approval group, bold at 14sp. The notification heading further down
            // repeats this style and adds 28dp of top spacing.
            Text(
                text = stringResource(2131953193),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.appFontFamily
            )
            // The visible line comes from the background; the divider itself stays transparent.
            Divider(
                color = Color.Transparent,
                thickness = 0.dp,
                modifier = Modifier
                    .then(Modifier.padding(top=11.dp))
                    .then(Modifier.background(colorResource(2131100692), RectangleShape))
            )

            // SpaceBetween together with fillMaxWidth pins the label to the start edge and the
            // switch to the end edge, whatever the label length.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(0.dp))
            ) {
                Text(
                    text = stringResource(2131951735),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiUtils.appFontFamily
                )

                // The handler is remembered with viewmodel and context as keys. The same lambda
                // instance therefore reaches the Switch across recompositions and is rebuilt only
                // when either key changes, so it never holds a replaced context.
                val approvalCheckedChange = remember(
                    viewmodel,
                    context
                ) {
                    { flag: Boolean ->
                        // Only a context that is not a FragmentActivity returns quietly.
                        val activity = context as? FragmentActivity
                        if (activity != null) {
                            // The tap does not change state here. flag, the value the user asked
                            // for, is captured and passed to updateApproval only from the first
                            // callback given to showBiometricPrompt, while the other two callbacks
                            // are empty. If that first callback never runs, approvalEnabled keeps
                            // its old value and the switch stays where it was.
                            viewmodel.appLockAuthenticator.showBiometricPrompt(
                                activity,
                                activity.getString(R.string.biometric_prompt_title),
                                activity.getString(R.string.screen_lock_doc_msg),
                                { viewmodel.updateApproval(flag) },
                                {},
                                {}
                            )
                        }
                    }
                }

                // checked comes straight from the flow rather than from local state, so tapping
                // alone does not flip the switch. The same four colour resources are used by every
                // switch on this screen.
                Switch(
                    checked = approvalEnabledValue,
                    onCheckedChange = approvalCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(2131099795),
                        checkedTrackColor = colorResource(2131099796),
                        uncheckedThumbColor = colorResource(2131100861),
                        uncheckedTrackColor = colorResource(2131099815)
                    )
                )
            }

            // Caption under the approval row, drawn in a colour resource that differs from the
            // headings.
            Text(
                text = stringResource(2131953480),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily,
                color = colorResource(2131099871),
                modifier = Modifier.then(Modifier.padding(0.dp))
            )

            // Heading for the notification group. The 28dp top padding separates it from the
            // approval caption above.
            Text(
                text = stringResource(2131953059),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.appFontFamily,
                modifier = Modifier.then(Modifier.padding(top=28.dp))
            )
            // Same transparent, zero-thickness divider as the first one. Padding precedes
            // background in the chain, so the coloured area begins after the 11dp gap.
            Divider(
                color = Color.Transparent,
                thickness = 0.dp,
                modifier = Modifier
                    .then(Modifier.padding(top=11.dp))
                    .then(Modifier.background(colorResource(2131100692), RectangleShape))
            )

            // The email row has no top padding because it sits directly under the divider, unlike
            // the SMS and push rows.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(0.dp))
            ) {
                Text(
                    text = stringResource(2131953245),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiUtils.appFontFamily
                )

                // Remembered on viewmodel alone, since it needs no context. The checked value goes
                // unchanged to updateEmailNotification, with no prompt in between.
                val onCheckedChange1 = remember(viewmodel) {
                    { checked: Boolean -> viewmodel.updateEmailNotification(checked) }
                }

                // Shows emailNotificationValue, so the switch flips only after the holder
                // publishes the value that updateEmailNotification received.
                Switch(
                    checked = emailNotificationValue,
                    onCheckedChange = onCheckedChange1,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(2131099795),
                        checkedTrackColor = colorResource(2131099796),
                        uncheckedThumbColor = colorResource(2131100861),
                        uncheckedTrackColor = colorResource(2131099815)
                    ),
                    modifier = Modifier.then(Modifier.padding(0.dp))
                )
            }

            // Caption for the email row. The 17sp line height sets the spacing of wrapped lines,
            // and the 5dp end padding keeps the text off the end edge.
            Text(
                text = stringResource(2131953248),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily,
                color = colorResource(2131099871),
                lineHeight = 17.sp,
                modifier = Modifier.then(Modifier.padding(end=5.dp))
            )

            // The 10dp top padding separates this row from the email caption above it.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(top=10.dp))
            ) {
                Text(
                    text = stringResource(2131953244),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiUtils.appFontFamily
                )

                // Same pattern as the email handler, routed to updateSmsNotification.
                val onCheckedChange2 = remember(viewmodel) {
                    { checked: Boolean -> viewmodel.updateSmsNotification(checked) }
                }

                Switch(
                    checked = smsNotificationValue,
                    onCheckedChange = onCheckedChange2,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(2131099795),
                        checkedTrackColor = colorResource(2131099796),
                        uncheckedThumbColor = colorResource(2131100861),
                        uncheckedTrackColor = colorResource(2131099815)
                    )
                )
            }

            // Caption for the SMS row, styled like the email caption.
            Text(
                text = stringResource(2131953247),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily,
                color = colorResource(2131099871),
                lineHeight = 17.sp,
                modifier = Modifier.then(Modifier.padding(end=5.dp))
            )

            // Push row, spaced 10dp from the SMS caption in the same way as the SMS row.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(top=10.dp))
            ) {
                Text(
                    text = stringResource(2131952568),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiUtils.appFontFamily
                )

                // Routes the push switch to updatePushNotification. Like the email and SMS
                // switches, it calls the holder directly without the biometric step used for
                // approval.
                val onCheckedChange3 = remember(viewmodel) {
                    { checked: Boolean -> viewmodel.updatePushNotification(checked) }
                }

                Switch(
                    checked = pushNotificationValue,
                    onCheckedChange = onCheckedChange3,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(2131099795),
                        checkedTrackColor = colorResource(2131099796),
                        uncheckedThumbColor = colorResource(2131100861),
                        uncheckedTrackColor = colorResource(2131099815)
                    )
                )
            }

            // Last caption on the page. Nothing follows it, so the remaining height of the inner
            // column stays empty below it.
            Text(
                text = stringResource(2131952569),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily,
                color = colorResource(2131099871),
                lineHeight = 17.sp,
                modifier = Modifier.then(Modifier.padding(end=5.dp))
            )
        }
    }
}
