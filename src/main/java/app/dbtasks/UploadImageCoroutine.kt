/*
 * Uploads one image file as an attachment to a feedback entry, as a suspend function with the same
 * signature as the other request builders. The file goes as the multipart part "attachment" with a
 * wildcard image MIME type. It is tagged with the entity's feedbackId rather than its rowId, and
 * the user info argument is not used.
 */
package app.dbtasks

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.ApiRequest
import zennonix.api.ApiRequests
import zennonix.api.Fetcher
import java.io.File

internal class UploadImageCoroutine(
    private val attachmentFile: File,
    private val feedback: FeedbackEntity
) : suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> ZennonixResponse<*>? {

    override suspend operator fun invoke(
        apiClient: Fetcher,
        authToken: String,
        deviceInfo: DeviceInfo,
        userInfo: ZennonixUserInfo?
    ): ZennonixResponse<*>? {
        val featureAttachment = ApiRequest.FilePart(
            fileParamName = "attachment",
            fileName = attachmentFile.name,
            mimeType = "image/*",
            file = attachmentFile
        )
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
