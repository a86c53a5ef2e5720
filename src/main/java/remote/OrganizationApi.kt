package remote

/** Retrofit service for the organisation, built from the shared Retrofit in ContractsAppModule. */
interface OrganizationApi
