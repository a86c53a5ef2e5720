package app.auth3

import app.account.Account2
import app.cache.scope.SetSetupNameLambda
import app.cache.scope.UserScopeRepository
import auth.session.AuthRepositoryBase
import auth.session2.OAuthController

internal class AccountRefreshUseCase(private val iamSdk: OAuthController, private val localDataSource: UserScopeRepository) : AuthRepositoryBase(iamSdk, localDataSource) {

    override suspend fun requestToken(account: Account2, authData: String) {
        iamSdk.storeToken(account, authData = authData)
        setupProvider.getSetupInfo().let { setup ->
            localDataSource.sdkConfigurationDataStore.updateData(SetSetupNameLambda(setup.currentSubdomain, setup.currentSetup, null))
        }
    }

}
