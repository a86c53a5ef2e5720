package service.api

/**
 * Session, document and user calls; each returns Any?, so callers must check the result type
 * themselves.
 */
interface DocumentApi {
    suspend fun fetchSession(): Any?

    suspend fun createDocument(
        title: String,
        folderId: String,
        requestType: String
    ): Any?

    suspend fun updateDocument(
        documentId: String,
        name: String,
        folderId: String
    ): Any?

    suspend fun deleteDocument(documentId: String): Any?

    suspend fun listDocuments(): Any?

    suspend fun renameDocument(
        documentId: String,
        name: String
    ): Any?

    suspend fun logout(): Any?

    suspend fun fetchUser(userId: String): Any?

    suspend fun moveDocument(
        documentId: String,
        fromFolderId: String,
        toFolderId: String
    ): Any?

    suspend fun refreshToken(): Any?
}
