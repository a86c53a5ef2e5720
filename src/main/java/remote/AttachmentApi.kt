package remote

/** Retrofit service for attachments, shared by the attachment and documents sources. */
interface AttachmentApi
