/*
 * Builds the stateless Compose pieces of the onboarding flow: an "OR" divider, close and sign-out
 * confirmation dialogs, a status screen, an invite card with a join button, a progress screen, an
 * empty state, a close icon, a greeting header and a support panel. None of these functions holds
 * state. Each draws from the arguments and resources it is given and reports taps only through the
 * lambdas the caller passes in. Where a function picks between two texts or images, it does so
 * with a plain equality test on one argument. Any value that fails the test, null included, gets
 * the fallback.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.common.model.onboardingresponse.Invite
import com.zoho.contract.R
import app.resources.AppResources
import app.ui3.UiUtils

/**
 * Draws a horizontal rule with "OR" in the middle. Both lines have weight 1f, so after the text is
 * measured they split the leftover row width equally.
 */
@Composable
fun showOrDivider()
{
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically)
    {
        Box(
            modifier = Modifier.weight(1f).height(1.dp).width(1.dp)
                .background(colorResource(R.color.grey_secondary_border), RectangleShape)
        )

        Text(
            text = "OR",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(R.color.textColor_primary),
            fontSize = 14.sp,
            fontWeight = FontWeight.Black,
            fontFamily = UiUtils.appFontFamily
        )

        Box(
            modifier = Modifier.weight(1f).height(1.dp).width(1.dp)
                .background(colorResource(R.color.grey_secondary_border), RectangleShape)
        )
    }
}

/**
 * Asks the user to confirm closing. Tapping outside the dialog or pressing back calls onCancel, so
 * only the Close button leads to onClose.
 */
@Composable
fun showCloseDialog(onCancel: () -> Unit, onClose: () -> Unit)
{
    AlertDialog(
        onDismissRequest = { onCancel() },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            )
            {
                // The row is end-arranged and Close is placed first, so it sits to the left of
                // Cancel. This dialog has no title, only the message text.
                TextButton(onClick = { onClose() })
                {
                    Text(text = stringResource(R.string.close))
                }

                TextButton(onClick = { onCancel() })
                {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        },
        text = {
            Text(text = stringResource(R.string.close_dialog_message))
        }
    )
}

/**
 * Shows a full-screen centred image, title and message. All three are chosen by the same test on
 * statusCode, so the picks always agree with each other.
 */
@Composable
fun showStatusScreen(statusCode: String?)
{
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // Only the exact string "2003" selects the first resources. Null or any other code, for
        // example "500", takes the else branch.
        val image = if (statusCode == "2003") painterResource(2131231105) else painterResource(2131231114)

        // The content description is the same string the fallback title uses, whichever branch was
        // taken.
        Image(
            painter = image,
            contentDescription = stringResource(2131952607)
        )

        val title = if (statusCode == "2003") stringResource(2131952576) else stringResource(2131952607)

        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(2131099731),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily,
            textAlign = TextAlign.Center
        )

        val message = if (statusCode == "2003") stringResource(2131952577) else stringResource(2131952608)

        Text(
            text = message,
            modifier = Modifier.padding(16.dp),
            color = colorResource(2131099731),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a pending invite as a card with a join button beside it. A null invite renders nothing at
 * all.
 */
@Composable
fun showInviteCard(invite: Invite?, joinNewOrg: (String, String) -> Unit)
{
    // This colour is read here because colorResource is composable and cannot be called inside the
    // drawBehind lambda, which runs at draw time.
    val accentColor = colorResource(2131099985)
    val joinButtonColor = colorResource(2131099795)

    if (invite != null)
    {
        // The row has a fixed 68dp height, so the text column has to fit in it. This is why both
        // lines are limited to one line and ellipsized.
        Row(
            modifier = Modifier.padding(16.dp).fillMaxWidth().height(68.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Takes all the width the button leaves over. It paints the card background and then
            // draws a 4dp bar at the left, as tall as the card, behind the content.
            Row(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .background(colorResource(2131099856), RectangleShape)
                    .drawBehind {
                        // accent bar along the left edge
                        drawRect(color = accentColor, size = Size(4.dp.toPx(), size.height))
                    }
            )
            {
                Image(
                    painter = painterResource(2131231159),
                    contentDescription = stringResource(2131952013),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The organisation name and email are stacked. Each is cut to a single line with
                // an ellipsis, so a long value cannot push the card taller.
                Column(modifier = Modifier.align(Alignment.CenterVertically))
                {
                    Text(
                        text = invite.orgname,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(2131099731),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = UiUtils.appFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        text = invite.email,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(2131099731),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = UiUtils.appFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // Passes the invite's domain first and orgname second, in the order joinNewOrg takes
            // its two String parameters.
            Button(
                onClick = { joinNewOrg(invite.domain, invite.orgname) },
                modifier = Modifier.fillMaxHeight().padding(0.dp),
                shape = RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099795))
            )
            {
                Text(text = stringResource(R.string.join))
            }
        }
    }
}

/**
 * Confirms signing out. Dismissing the dialog counts as cancel, so onSignOut runs only from its
 * own button.
 */
@Composable
fun showSignOutDialog(onCancel: () -> Unit, onSignOut: () -> Unit)
{
    AlertDialog(
        onDismissRequest = { onCancel() },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            )
            {
                // Cancel comes before Sign out in the end-arranged row, so the sign-out action
                // ends up rightmost.
                androidx.compose.material3.TextButton(onClick = { onCancel() })
                {
                    Text(text = stringResource(R.string.cancel))
                }

                androidx.compose.material3.TextButton(onClick = { onSignOut() })
                {
                    Text(text = stringResource(R.string.sign_out))
                }
            }
        },
        title = {
            Text(text = stringResource(R.string.sign_out))
        },
        text = {
            Text(text = stringResource(R.string.sign_out_message))
        }
    )
}

/**
 * Shows a centred spinner over a full-screen background, with a message below it that depends on
 * orgType.
 */
@Composable
fun showOrgProgress(orgType: String)
{
    Column(
        modifier = Modifier.background(colorResource(2131099856), RectangleShape).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        CircularProgressIndicator(color = colorResource(2131099794))

        // The match is exact and case-sensitive. "JOINED" gets the first message, while "joined"
        // or any other value gets the second.
        val message = if (orgType == "JOINED") stringResource(2131952587) else stringResource(2131952091)

        Text(
            text = message,
            modifier = Modifier.padding(32.dp),
            color = colorResource(2131099731),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a centred image and two lines of text for when there is nothing to list.
 */
@Composable
fun showEmptyState()
{
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(
            painter = painterResource(2131231211),
            contentDescription = stringResource(2131952444)
        )

        // These texts are read through AppResources.getString rather than stringResource. No
        // colour is set, so the Text default applies.
        androidx.compose.material.Text(
            text = AppResources.getString(2131953457),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily
        )

        androidx.compose.material.Text(
            text = AppResources.getString(2131953456),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = UiUtils.appFontFamily
        )
    }
}

/**
 * Draws a tinted close icon that calls onClick when tapped.
 */
@Composable
fun showCloseIcon(onClick: () -> Unit)
{
    Icon(
        imageVector = ImageVector.vectorResource(2131231115),
        contentDescription = stringResource(2131952733),
        modifier = Modifier.padding(end = 16.dp).clickable { onClick() },
        tint = colorResource(2131099731)
    )
}

/**
 * Shows a greeting title and, depending on the invite count, a subtitle below it.
 */
@Composable
fun showGreeting(userName: String?, inviteCount: Int?)
{
    Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp))
    {
        // A null userName is replaced with an empty string before it is put into the formatted
        // greeting.
        Text(
            text = stringResource(2131952542, userName ?: ""),
            color = colorResource(2131099731),
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
            fontFamily = UiUtils.appFontFamily
        )

        // The subtitle is hidden only when inviteCount is exactly 0. For example, 3 shows it, 0
        // hides it, and null (count unknown) still shows it.
        if (inviteCount == null || inviteCount != 0)
        {
            Text(
                text = stringResource(2131953522),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(2131099731),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily
            )
        }
    }
}

/**
 * Shows an image, a heading and a contact line. The caller's modifier sets this column's size and
 * position.
 */
@Composable
fun showSupportInfo(modifier: Modifier, dataCenter: String?)
{
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(
            painter = painterResource(2131231158),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        androidx.compose.material.Text(
            text = stringResource(2131953520),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily,
            textAlign = TextAlign.Center
        )

        // Builds one string: a plain prefix, then the contact address in a green span with a
        // leading space, so the two words don't run together.
        val supportText = buildAnnotatedString {
            append(stringResource(2131953525))
            withStyle(SpanStyle(color = Color.Green))
            {
                // This is Kotlin's nullable String.equals, so a null dataCenter returns false and
                // falls through to the default address instead of throwing. Case is ignored, so an
                // upper-case value also matches.
                if (dataCenter.equals("zoho.eu", ignoreCase = true))
                {
                    append(" support@eu.app.example")
                }
                else
                {
                    append(" support@app.example")
                }
            }
        }

        // DarkGray applies only to the unstyled prefix. The green SpanStyle overrides it for the
        // address part.
        Text(
            text = supportText,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}
