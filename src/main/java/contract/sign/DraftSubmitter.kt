package contract.sign

import app.auth5.AuthRepository

/**
 * Draft submission handler
 */
internal class DraftSubmitter {

    /**
     * Submit draft with approval params
     */
    suspend fun submitDraft(
        entityId: String,
        documentId: String,
        authSession: AuthRepository
    ) {
        // Suspends until the request for this entity and document finishes. submitDraft returns
        // Unit.
        val requestBody = authSession
            .requestWithParams(entityId, documentId)
    }
}
