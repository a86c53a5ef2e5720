package documentsdomain

/** Source of attachments, as bound in ContractsAppModule. */
interface AttachmentDataSource
