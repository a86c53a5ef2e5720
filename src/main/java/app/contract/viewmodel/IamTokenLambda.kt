package app.contract.viewmodel

import app.screen.spec.IamUser

suspend fun ApprovalViewModel.fetchIamToken(): String? {
    // A null session gives null; a non-null result that is not an IamUser throws
    // ClassCastException.
    return (iamManager.refreshSession() as IamUser?)?.email
}
