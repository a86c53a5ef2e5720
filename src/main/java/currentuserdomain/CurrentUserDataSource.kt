package currentuserdomain

/** Source of the signed-in user's record, as bound in ContractsAppModule. */
interface CurrentUserDataSource
