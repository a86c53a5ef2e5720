/*
 * Stores the given auth data as a token for an account, then copies the OAuth user's current
 * subdomain and setup into the local SDK configuration store.
 */
package app.auth3

import app.cache.scope.SetSetupNameLambda
import app.cache.scope.UserScopeRepository
import auth.session.AuthRepositoryBase
import auth.session2.OAuthController
import eb.ConfigurationSetup

internal class AccountRefreshUseCase(iamSdk: OAuthController, localDataSource: UserScopeRepository) : AuthRepositoryBase(iamSdk, localDataSource) {

    override suspend fun requestToken(account: ConfigurationSetup, authData: String) {
        iamSdk.storeToken(account, authData = authData)
        // The user is read only after the token is stored.
        iamSdk.getOAuthUser().let { setup ->
            localDataSource.sdkConfigurationDataStore.updateData(SetSetupNameLambda(setup.currentSubdomain, setup.currentSetup))
        }
    }

}
