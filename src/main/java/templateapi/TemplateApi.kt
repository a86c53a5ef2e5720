package templateapi

/** Retrofit service for templates, built from the shared Retrofit in ContractsAppModule. */
interface TemplateApi
