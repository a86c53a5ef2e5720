/*
 * Uploads one stored log or diagnostics file as an attachment to a feedback entry, using the same
 * suspend signature as the other request builders. The attachment's isLogFile flag picks the part
 * name and fixed file name. Any attachment without that flag is sent as dyninfo, whatever its
 * other flags.
 */
package app.dbtasks

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.ApiRequest
import zennonix.api.ApiRequests
import zennonix.api.Fetcher
import java.io.File

internal class UploadLogCoroutine(
    private val attachment: AttachmentEntity,
    private val feedback: FeedbackEntity
) : suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> ZennonixResponse<*>? {

    override suspend operator fun invoke(
        apiClient: Fetcher,
        authToken: String,
        deviceInfo: DeviceInfo,
        userInfo: ZennonixUserInfo?
    ): ZennonixResponse<*>? {
        // fileUri is read as a plain filesystem path, matching the absolute path stored when the
        // compressed file was written.
        val file = File(attachment.fileUri)
        val featureAttachment = if (attachment.isLogFile) {
            ApiRequest.FilePart(
                fileParamName = "logfile_compressed",
                fileName = "logfile.txt",
                mimeType = "text/*",
                file = file
            )
        } else {
            ApiRequest.FilePart(
                fileParamName = "dyninfo_compressed",
                fileName = "dyninfo.txt",
                mimeType = "text/*",
                file = file
            )
        }
        // The request identifies the feedback by feedbackId, not rowId, and userInfo plays no
        // part.
        val request = ApiRequests.createFeedAttachmentRequest(
            authToken = "Bearer $authToken",
            mapid = deviceInfo.mapId,
            apid = deviceInfo.apId,
            feedId = feedback.feedbackId,
            attachment = featureAttachment
        )
        return apiClient.fetch(request, false)
    }

}
