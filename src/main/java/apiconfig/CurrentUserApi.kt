package apiconfig

/**
 * Retrofit service for the signed-in user's record (built from the shared Retrofit in
 * ContractsAppModule). No caller issues a request through it yet.
 */
interface CurrentUserApi
