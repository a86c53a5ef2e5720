package signatureapi

/** Retrofit service for signatures, built from the shared Retrofit in ContractsAppModule. */
interface SignatureApi
