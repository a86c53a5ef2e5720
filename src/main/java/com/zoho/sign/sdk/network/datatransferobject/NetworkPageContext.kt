/*
 * Carries paging and sorting values under snake_case JSON keys, such as start_index and row_count.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Unless given, startIndex is 1 with 10 rows sorted by created_time in DESC order, while
 * totalCount, hasMoreRows and searchColumns stay null.
 */
@Keep
data class NetworkPageContext(
        @Expose @SerializedName("start_index") val startIndex: Int = 1,
        @Expose @SerializedName("row_count") val rowCount: Int = 10,
        @Expose @SerializedName("sort_column") val sortColumn: String = "created_time",
        @Expose @SerializedName("sort_order") val sortOrder: String = "DESC",
        @Expose @SerializedName("total_count") val totalCount: Int? = null,
        @Expose @SerializedName("has_more_rows") val hasMoreRows: Boolean? = null,
        @Expose @SerializedName("search_columns") val searchColumns: Map<String, String>? = null
)
