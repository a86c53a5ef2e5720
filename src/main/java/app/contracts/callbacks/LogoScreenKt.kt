/*
 * Draws a full-size column with a centred logo image in a box and an unlock button below it; the
 * button's label comes from the shared unlockButtonLambda.
 */
package app.contracts.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.contracts.R

@Composable
fun LogoScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = H.s_2.a(Modifier),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.logo_ios),
                contentDescription = "Logo"
            )
        }

        Button(
            onClick = remember { ActivityListItem() },
            modifier = Modifier.padding(bottom = 60.dp).align(Alignment.CenterHorizontally),
            content = ComposableSingletons.unlockButtonLambda
        )
    }
}
