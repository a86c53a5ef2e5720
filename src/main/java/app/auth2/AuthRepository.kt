package app.auth2

import analytics.db.Mapper
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Implementation of [TokenRepository] that stores and retrieves JWT token info in the database.
 *
 * @property zennonixDB The database instance used for token persistence
 * @property freshTokenGenerator The token generator for creating new tokens
 * @property tokenRefresher The token refresher client for refreshing tokens
 */
class AuthRepository(
    private val zennonixDB: Mapper,
    private val freshTokenGenerator: TokenManager,
    private val tokenRefresher: BearerTokenClient,
) : TokenRepository {

    /**
     * Only held here; no method in this class locks it.
     */
    private val scope = Mutex()

    /**
     * Retrieves a token for the specified device identifier from the database.
     *
     * @param mappedDeviceId The device identifier to look up
     * @return [ActivityFilter] if a matching token exists
     */
    override suspend fun getToken(mappedDeviceId: String): ActivityFilter? {
        // Runs on the caller's dispatcher, not IO. Returns null when no row has this
        // mappedDeviceId.
        return ZennonixUtils.withDatabase(zennonixDB) {
            it.getConfigDao().findByDeviceId(mappedDeviceId)
        }
    }

    /**
     * Saves the current token information in the database.
     *
     * - Associates the new user ID with the existing JWT token record for the given device ID.
     * - Updates the stored authentication token.
     * - Leaves the `isAnonymous` flag unchanged.
     * - No-op if no record exists or the current token information belongs to an anonymous user.
     *
     * @param mappedDeviceId The device identifier associated with the token.
     * @param userId The user ID to associate with the token.
     * @param authToken The authentication token to store.
     */
    override suspend fun saveToken(
        mappedDeviceId: String,
        userId: String,
        authToken: String,
    ) {
        withContext(Dispatchers.IO) {
            val currentTokenInfo = ZennonixUtils.withDatabase(zennonixDB) {
                it.getConfigDao().findByDeviceId(mappedDeviceId)
            } ?: return@withContext
            // An anonymous record never gains user IDs or a new token through this method.
            if (currentTokenInfo.isAnonymous) return@withContext
            // Appends even if the ID is already listed, so saving the same user twice stores it
            // twice.
            currentTokenInfo.mappedUserIds.add(userId)
            currentTokenInfo.authToken = authToken
            ZennonixUtils.withDatabase(zennonixDB) {
                it.getConfigDao().insert(currentTokenInfo)
            }
        }
    }

    /**
     * Updates the user state for token storage.
     */
    override suspend fun updateUserState(
        mappedDeviceId: String,
        isAnonymous: Boolean,
        shouldSave: Boolean,
    ): ActivityFilter? {
        return withContext(Dispatchers.IO) {
            // Reads outside the IO block's own DAO calls but still on Dispatchers.IO, since
            // getToken adds no context switch.
            var current = getToken(mappedDeviceId)

            if (current == null) {
                val newTokenInfo =
                    ActivityFilter(mappedDeviceId = mappedDeviceId, isAnonymous = isAnonymous)
                ZennonixUtils.withDatabase(zennonixDB) {
                    it.getConfigDao().insert(newTokenInfo)
                }
                // Re-read so the caller gets the row as stored, including columns the constructor
                // left at defaults.
                current = getToken(mappedDeviceId)
            } else {
                // The returned object carries the new flag even when shouldSave is false, so it
                // can differ from the stored row.
                current.isAnonymous = isAnonymous
                if (shouldSave)
                    ZennonixUtils.withDatabase(zennonixDB) {
                        it.getConfigDao().update(current)
                    }
            }

            // Null only if the freshly inserted row cannot be read back.
            current
        }
    }

    /**
     * Stores refresh token information in the database.
     *
     * - Updates the existing JWT token record associated with the given id, or creates one.
     * - Keeps the authentication token of an existing record unchanged.
     * - A newly created record is not anonymous.
     *
     * @param userId The user id for which the refresh token is generated .
     * @param refreshToken The new refresh token to store.
     * @param refreshTokenTimeMillis The token generation time.
     * @param mappedDeviceId The device id associated with the token.
     * @param mappedDeviceIdTime The time at which the mapped device id corresponding to the refresh token was created.
     */
    override suspend fun storeRefreshToken(
        userId: String,
        refreshToken: String,
        refreshTokenTimeMillis: Long,
        mappedDeviceId: String,
        mappedDeviceIdTime: Long,
    ): ActivityFilter? {
        return withContext(Dispatchers.IO) {
            // The lookup key is userId, matched against the mappedDeviceId column.
            var currentTokenInfo = ZennonixUtils.withDatabase(zennonixDB) {
                it.getConfigDao().findByDeviceId(userId)
            }

            if (currentTokenInfo == null) {
                // A new record is keyed by userId, so the lookup above finds it next time.
                // refreshToken goes into the authToken field and the record is never anonymous.
                currentTokenInfo = ActivityFilter(userId, refreshToken, refreshTokenTimeMillis, false, mappedDeviceIdTime)
            }

            // Set on both new and existing records; an existing record keeps its own authToken.
            currentTokenInfo.mappedIdForRefresh = mappedDeviceId
            ZennonixUtils.withDatabase(zennonixDB) {
                it.getConfigDao().insert(currentTokenInfo)
            }
            currentTokenInfo
        }

    }
}
