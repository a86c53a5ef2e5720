package notificationdata

import notification.NotificationApi
import notificationdomain.NotificationDataSource

/** In-app notifications read through the shared NotificationApi. */
class NotificationRepository(val notificationApi: NotificationApi) : NotificationDataSource
