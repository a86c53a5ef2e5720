/*
 * Builds a tappable contact picker. ContactList splits the contacts into starred and non-starred
 * groups and places both in one LazyColumn: starred rows first, then the rest sorted by name with
 * letter markers. ContactItem draws every row. It has a leading slot chosen by the runtime type of
 * its initial argument, then a coloured circular avatar holding the name's first character, then
 * the name and an optional email. Each row reports its contact's name and email to the same
 * onContactSelected callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import app.ui3.UiUtils.appFontFamily
import kotlin.random.Random

@Composable
fun ContactList(
    contacts: List<Contact>,
    onContactSelected: (String, String?) -> Unit
) {
    // partition keeps the input order inside each group and puts every contact in exactly one
    // group, so a starred contact never appears again in the lettered section.
    val (starredContacts, nonStarredContacts) = contacts.partition { it.isStarred }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The starred rows are emitted before the lettered rows, so the order of these two calls
        // sets the order on screen.
        starredSectionItem(
            starredContacts = starredContacts,
            onContactSelected = onContactSelected
        )

        initialHeaderItem(
            contacts = nonStarredContacts,
            onContactSelected = onContactSelected
        )
    }
}


@Composable
fun ContactItem(
    contact: Contact,
    onContactSelected: (String, String?) -> Unit,
    initial: Any?
) {

    // Avatar background, picked once per item from a fixed palette
    val randomColor = remember {
        // The palette has 34 entries and Random.nextInt(34) returns 0..33, so the index always
        // stays in range. Added colours are never picked unless the bound changes too. The colour
        // does not come from the contact, so it can differ when the row is composed anew.
        listOf(
            Color(0xFFE57373), Color(0xFF64B5F6), Color(0xFF81C784), Color(0xFFFFB74D),
            Color(0xFFBA68C8), Color(0xFFFFB5B5), Color(0xFFB5D8FF), Color(0xFFB5E5B5),
            Color(0xFFFFE5B5), Color(0xFFE5B5FF), Color(0xFF8E44AD), Color(0xFF2980B9),
            Color(0xFF27AE60), Color(0xFFD35400), Color(0xFFC0392B), Color(0xFFA3A3A3),
            Color(0xFF7A9E9F), Color(0xFF8D6E63), Color(0xFF707B7C), Color(0xFF7E8C8D),
            Color(0xFFFF4081), Color(0xFF00BCD4), Color(0xFFFFEB3B), Color(0xFF76FF03),
            Color(0xFFFF3D00), Color(0xFF37474F), Color(0xFF455A64), Color(0xFF546E7A),
            Color(0xFF263238), Color(0xFF42A5F5), Color(0xFF66BB6A), Color(0xFFFFA726),
            Color(0xFFEF5350), Color(0xFF9575CD)
        )[Random.nextInt(34)]
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The email is passed on as is and may be null.
                onContactSelected(contact.name, contact.email)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {

        // Leading slot: a section letter, a star marker, or nothing
        Box {
            // The fixed 30dp spacer sets the slot's width, and the letter or star is drawn over
            // it. Avatars therefore line up whether the slot is filled or blank.
            Spacer(modifier = Modifier.width(30.dp))
            // A String comes from initialHeaderItem and an ImageVector from starredSectionItem.
            // The ImageVector's own value is not drawn; the ic_starred drawable is shown instead.
            when (initial) {
                is String -> {
                    Text(
                        text = initial.uppercase(),
                        color = colorResource(id = R.color.textColor),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                }

                is ImageVector -> {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_starred),
                        contentDescription = "Starred",
                        modifier = Modifier.size(18.dp),
                        tint = colorResource(id = R.color.starredTint)
                    )
                }

                else -> {

                }
            }
        }


        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp)
                .size(40.dp)
                .background(randomColor, CircleShape)
        ) {
            // first() throws on an empty name, so every contact name must have at least one
            // character.
            val firstLetter = contact.name.first().toString()
            Text(
                text = firstLetter,
                color = Color.White,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                text = contact.name,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(id = R.color.unSelectedColor),
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            )
            // The spacer and the email line are added only for a non-null email. An empty string
            // still gets both.
            if (contact.email != null) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = contact.email,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(id = R.color.lightTextcolor),
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                )
            }
        }
    }
}
