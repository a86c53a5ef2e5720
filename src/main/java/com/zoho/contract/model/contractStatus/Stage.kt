/*
 * Plain value holder for one stage's apiName, name and nameUC.
 */
package com.zoho.contract.model.contractStatus

data class Stage(
    val apiName: String,
    val name: String,
    val nameUC: String
)
