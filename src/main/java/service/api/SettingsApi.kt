package service.api

/**
 * Settings endpoints keyed by resource; every call returns an untyped result.
 */
interface SettingsApi {
    suspend fun fetchSettings(
        resource: String
    ): Any?

    suspend fun updateSettings(
        resource: String,
        body: String
    ): Any?

    suspend fun deleteSettings(
        resource: String,
        id: String
    ): Any?

    suspend fun resetSettings(
        resource: String,
        id: String
    ): Any?
}
