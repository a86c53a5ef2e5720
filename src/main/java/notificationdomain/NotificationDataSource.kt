package notificationdomain

/** Source of in-app notifications, as bound in ContractsAppModule. */
interface NotificationDataSource
