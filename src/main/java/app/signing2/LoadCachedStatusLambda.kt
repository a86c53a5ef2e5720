package app.signing2

import com.zoho.sign.sdk.database.DatabaseUserSettings

/**
 * Single-step block: the DAO read runs directly and its value is returned, so it never suspends.
 */
class LoadCachedStatusLambda(
    val repository: SignRepository
) {
    suspend operator fun invoke(): DatabaseUserSettings? {
        return repository.database.userSettingsDao().getSettings()
    }
}
