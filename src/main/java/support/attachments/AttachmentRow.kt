/*
 * Builds one row of an attachment list with Compose. For the Uri at the given index, it reads the
 * MIME type, display name and byte size from the content resolver. It then shows a thumbnail, the
 * name, the size in megabytes and a remove icon. The class holds the Uri list, a Context and the
 * SupportViewModel, and a list item calls invoke with its index. Video Uris get a frame pulled
 * through MediaMetadataRetriever, and every other type is passed straight to Coil. Tapping the
 * icon asks the view model to remove the attachment at that index.
 */
package support.attachments

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.DecimalFormat
import kotlin.text.startsWith
import app.ui3.UiUtils
import androidx.compose.ui.text.font.FontWeight
import com.zoho.contracts.R
import viewmodel.SupportViewModel

/**
 * The one index from invoke is used on both attachments and viewModel.attachments, so it must be
 * in range for both.
 */
class AttachmentRow(
    private val attachments: List<Uri>,
    private val context: Context,
    private val viewModel: SupportViewModel
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val uri = attachments[index]

        // getType returns null when the provider does not know the type, and the video check below
        // asserts non-null, so such a Uri throws NullPointerException.
        val attachmentType = context.contentResolver.getType(uri)

        // A null projection asks for all columns; if the query returns no cursor, name and
        // sizeFile stay null.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        var name: String? = null
        var sizeFile: Long? = null
        cursor?.use {
            val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            // Only the first row is read. A missing DISPLAY_NAME column leaves name null, and a
            // missing SIZE column gives 0 bytes.
            if (it.moveToFirst()) {
                name = if (displayNameIndex != -1) it.getString(displayNameIndex) else null
                sizeFile = if (sizeIndex != -1) it.getLong(sizeIndex) else 0L
            }
        }
        Column(
            modifier = Modifier.background(colorResource(id = 2131099951)),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Row(
                    modifier = Modifier.padding(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (attachmentType!!.startsWith("video")) {
                        // The retriever is released in finally whether or not setDataSource
                        // succeeds; any exception turns into a null frame.
                        val retriever = MediaMetadataRetriever()
                        val frame = try {
                            retriever.setDataSource(context, uri)
                            retriever.frameAtTime
                        } catch (e: Exception) {
                            null
                        } finally {
                            retriever.release()
                        }
                        // With no frame, nothing is drawn in the thumbnail slot, and the name
                        // column shifts left.
                        frame?.let {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(frame)
                                    .crossfade(true)
                                    .build(),
                                modifier = Modifier.size(80.dp),
                                contentDescription = null,
                            )
                        }
                    } else {
                        // Any type that is not video, including documents, is handed to Coil as
                        // the Uri itself.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(uri)
                                .crossfade(true)
                                .build(),
                            modifier = Modifier.size(80.dp),
                            contentDescription = null,
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start =  16.dp)
                    ) {
                        Text(
                            text = name ?: "attachment ${viewModel.attachments[index]}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = UiUtils.appFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // 1048576 is 1024 × 1024 bytes. For example, 1572864 bytes gives "1.5" and
                        // 5242880 gives "5", because "#.##" keeps at most two decimals and drops
                        // trailing zeros; a null size prints "0".
                        val sizeInMB = DecimalFormat("#.##").format(sizeFile?.toDouble()?.div((1048576)) ?: 0.0)
                        Text(
                            text = "$sizeInMB MB",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = UiUtils.appFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_zs_remove),
                        contentDescription = "remove attachment",
                        modifier = Modifier
                            .weight(0.2f)
                            .clickable { viewModel.removeAttachment(index) }
                            .padding(end = 16.dp),
                        tint = colorResource(id = R.color.zs_secondary_red)
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        cursor?.close()
    }

}
