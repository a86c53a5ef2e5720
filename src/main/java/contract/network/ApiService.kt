package contract.network

/**
 * Combines the report and contract endpoints.
 */
interface ApiService : ReportsApi, ContractApi
