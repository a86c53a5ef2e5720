package zennonix.crash

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.Fetcher

/** A request run with the token, device and user the caller already holds; gives the request's result. */
typealias PreFetchedRequestLambda<T> = suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> T
