/*
 * Wraps a non-null list of Department records, which may also be empty.
 */
package com.zoho.contract.model.filter.requesterdepartment

import androidx.annotation.Keep

@Keep
data class FilterRequesterDepartmentResponse(
    val departments: List<Department>
)
