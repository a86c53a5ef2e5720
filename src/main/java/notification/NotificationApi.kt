package notification

/** Retrofit service for in-app notifications, built from the shared Retrofit in ContractsAppModule. */
interface NotificationApi
