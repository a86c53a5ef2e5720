package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Defaults request a first page of ten rows sorted by created_time, descending. totalCount and
 * hasMoreRows stay null unless supplied.
 */
@Keep
data class NetworkPageContext(
        @a_2 @c_2("start_index") val startIndex: Int = 1,
        @a_2 @c_2("row_count") val rowCount: Int = 10,
        @a_2 @c_2("sort_column") val sortColumn: String = "created_time",
        @a_2 @c_2("sort_order") val sortOrder: String = "DESC",
        @a_2 @c_2("total_count") val totalCount: Int? = null,
        @a_2 @c_2("has_more_rows") val hasMoreRows: Boolean? = null,
        @a_2 @c_2("search_columns") val searchColumns: Map<String, String>? = null
)
