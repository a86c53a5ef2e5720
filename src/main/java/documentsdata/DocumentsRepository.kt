package documentsdata

import documentsdomain.DocumentsDataSource
import remote.AttachmentApi

/** Documents read through the same shared AttachmentApi the attachment source uses. */
class DocumentsRepository(val attachmentApi: AttachmentApi) : DocumentsDataSource
