package activitydomain

/** Source of a contract's activity details, as bound in ContractsAppModule. */
interface ActivitiesDetailRepository
