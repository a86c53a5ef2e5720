package sign.flow2

/**
 * The sign flow's step that cancels a sign draft, one of the steps ContractUseCase groups; nothing
 * in the app calls it yet.
 */
class CancelSignDraftUseCase
