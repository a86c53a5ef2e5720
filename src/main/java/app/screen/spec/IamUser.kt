/*
 * Carries one account's identity, scopes, accounts base URL, domain provider, sign-in state, app
 * lock status and multi-factor setup flags as an immutable value.
 */
package app.screen.spec

import iam.auth.DomainProvider

data class IamUser(
    val zUid: String,
    val email: String,
    val displayName: String,
    val location: String?,
    val currScopes: String,
    val accountsBaseURL: String,
    val isSSOAccount: Boolean,
    val isSignedIn: Boolean,
    val baseDomainProvider: DomainProvider,
    val appLockStatus: String,
    val isMfaSetupCompleted: Boolean,
    val isMfaWithBioMetricConfigured: Boolean,
)
