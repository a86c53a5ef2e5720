package com.zoho.contract.model

import T6.c_2

import androidx.annotation.Keep

/**
 * Several property names differ from their annotated strings, such as myContracts carrying
 * "contracts"; renaming a property must leave its string unchanged.
 */
@Keep
data class AllContractList(
    @c_2("allcontracts")
    val allContracts: List<Allcontract>,

    @c_2("allinprogresscontracts")
    val allinprogresscontracts: List<Allcontract>,

    @c_2("allactivecontracts")
    val allactivecontracts: List<Allcontract>,

    @c_2("contracts")
    val myContracts: List<Allcontract>,

    @c_2("myinprogresscontracts")
    val myinprogresscontracts: List<Allcontract>,

    @c_2("myactivecontracts")
    val myactivecontracts: List<Allcontract>,

    @c_2("sharedcontracts")
    val sharedWithMeContracts: List<Allcontract>,

    @c_2("obligationcontracts")
    val havingMyObligation: List<Allcontract>,

    @c_2("Errors")
    val Errors: Errors,
)
