package currentuserdata

import apiconfig.CurrentUserApi
import currentuserdomain.CurrentUserDataSource

/**
 * Built with no arguments; ContractsAppModule sets currentUserApi right after construction.
 */
class CurrentUserRepository : CurrentUserDataSource {
    lateinit var currentUserApi: CurrentUserApi
}
