/*
 * Reads three bundle arguments and hosts a Compose view that shows one of two alert dialogs: a
 * plain status message, or a two-row date and reason layout when the declined flag is true. Each
 * dialog keeps its own open flag in remembered state. Tapping OK or dismissing the dialog first
 * hides the Compose dialog and then calls the fragment's dismiss, which removes the hosting
 * fragment as well. The arguments must be set before the view is created, and missing values fall
 * back to an empty status and no reason.
 */
package app.quavenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.ui3.UiUtils
import java.util.Locale

/**
 * Arguments are read from the keys STATUS_MESSAGE, SIGN_DECLINED and DECLINED_MESSAGE, and the
 * fragment keeps no other fields.
 */
class DeclinedSignFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing bundle or key gives an empty string, so the status text is never null.
        val statusMessage = arguments?.getString("STATUS_MESSAGE") ?: ""
        // This is a nullable Boolean because a missing bundle yields null, while a missing key
        // yields false from getBoolean.
        val isSignDeclined = arguments?.getBoolean("SIGN_DECLINED")
        // This may stay null; showDeclined turns null into empty text rather than hiding the row.
        val declinedMessage = arguments?.getString("DECLINED_MESSAGE")

        // Content is set once here, so the branch below is chosen from the arguments as they were
        // when the view was created.
        val view = ComposeView(requireContext())
        view.setContent {
           // Comparing with true treats both null and false the same way, so only an explicit true
           // picks the declined layout.
           if(isSignDeclined==true)
               showDeclined(statusMessage,declinedMessage, onDismiss = {
                   dismiss()
               })
        else
               showStatus(statusMessage,onDismiss = {
                   dismiss()
               })
        }

        // The returned view becomes the fragment's content, and the visible dialog comes from the
        // Compose AlertDialog composed inside it.
        return view
    }
    @Composable
    fun showStatus(status: String, onDismiss: () -> Unit)
    {
        // The flag starts true and survives recomposition. Clearing it removes the AlertDialog
        // from composition even before the fragment finishes dismissing.
        val isDialogOpen = remember { mutableStateOf(true) }

        val context = LocalContext.current
        if (isDialogOpen.value) {
            // onDismissRequest fires on a back press or an outside tap and runs the same two steps
            // as the OK text, so every exit path ends the fragment.
            AlertDialog(
                onDismissRequest = {
                    isDialogOpen.value = false
                    onDismiss()
                },
                confirmButton = {
                    Text(
                        text = context.getString(R.string.ok),
                        modifier = Modifier.clickable {
                            // The flag is cleared before dismiss() so the dialog stops drawing at
                            // once instead of waiting for the fragment teardown.
                            isDialogOpen.value = false
                            onDismiss()
                        },
                        color = colorResource(id = R.color.ui3),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = UiUtils.appFontFamily
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(
                        text = context.getString(R.string.status_message).uppercase(Locale.ROOT),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = UiUtils.appFontFamily
                    )
                },
                text = {
                    Text(
                        text = status,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = UiUtils.appFontFamily
                    )

                },
                shape = RoundedCornerShape(8),
                containerColor = colorResource(id = R.color.message_text_color)
            )
        }
    }

    @Composable
    fun showDeclined(date: String, reason: String?, onDismiss: () -> Unit)
    {
        // This flag is separate from the one in showStatus because each composable call remembers
        // its own state.
        val isDialogOpen = remember { mutableStateOf(true) }
        val context = LocalContext.current
        if (isDialogOpen.value) {
            AlertDialog(
                onDismissRequest = {
                    isDialogOpen.value = false
                    onDismiss()
                },
                confirmButton = {
                    Text(
                        text = context.getString(R.string.ok),
                        modifier = Modifier
                            .clickable {
                                // The order matches the status dialog. Because padding is chained
                                // after clickable, the 20dp gap above OK lies inside the tappable
                                // area.
                                isDialogOpen.value = false
                                onDismiss()
                            }
                            .padding(top = 20.dp),
                        color = colorResource(id = R.color.ui3),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = UiUtils.appFontFamily
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                            // The weights split the row 1:3 between label and value, so a 300dp
                            // row gives the label 75dp and the value 225dp, with longer text
                            // wrapping inside its share.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = "Date: ",
                                    modifier = Modifier.weight(1f),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = UiUtils.appFontFamily
                                )
                                // The date parameter receives the status message string, which is
                                // shown here beside the Date label. It is drawn in fixed black
                                // whatever the container colour.
                                Text(
                                    text = date,
                                    modifier = Modifier.weight(3f),
                                    color = colorResource(id = R.color.black),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = UiUtils.appFontFamily
                                )
                            }
                            // An 8dp gap separates the date row from the reason row.
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = "Reason: ",
                                    modifier = Modifier.weight(1f),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = UiUtils.appFontFamily
                                )
                                // A null reason still shows the Reason label followed by empty
                                // text, so the layout keeps two rows.
                                Text(
                                    text = reason ?: "",
                                    modifier = Modifier.weight(3f),
                                    color = colorResource(id = R.color.black),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = UiUtils.appFontFamily
                                )

                            }


                    }
                },
                shape = RoundedCornerShape(8),
                containerColor = colorResource(id = R.color.message_text_color)
            )
        }
    }
}
