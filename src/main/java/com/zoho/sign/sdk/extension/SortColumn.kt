/*
 * Maps sort choices to column strings; DEFAULT_NAME sorts by "created_time".
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class SortColumn(val columnName:String)
{
    DEFAULT_NAME("created_time"),
    /**
     * Shares "expire_by" with EXPIRE_BY, so two constants yield one column string.
     */
    MY_REQUEST_DEFAULT_NAME("expire_by"),
    REQUEST_NAME("requestName"),
    REQUESTED_TIME("requested_time"),
    EXPIRE_BY("expire_by"),
    MODIFIED_TIME("modified_time")
}
