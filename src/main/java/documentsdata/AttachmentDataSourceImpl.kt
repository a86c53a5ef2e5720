package documentsdata

import documentsdomain.AttachmentDataSource
import remote.AttachmentApi

/** Attachments read through the shared AttachmentApi. */
class AttachmentDataSourceImpl(val attachmentApi: AttachmentApi) : AttachmentDataSource
