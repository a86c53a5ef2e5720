package sign.flow2

/**
 * The sign flow's step that uploads a document for signing, one of the steps ContractUseCase
 * groups; nothing in the app calls it yet.
 */
class UploadSignDocument
