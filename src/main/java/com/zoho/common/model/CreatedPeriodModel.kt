/*
 * Supplies fixed option lists for period and amount pickers. Each PeriodModel pairs a localized
 * label with a code string that stands for that choice. All the lists are built together when the
 * companion object is first touched, so their labels are read from resources once and then kept.
 */
package com.zoho.common.model

import app.resources.AppResources.getString
import androidx.annotation.Keep
import com.zoho.common.R

@Keep
class CreatedPeriodModel {
    /**
     * A label keeps the same code across lists; for example, last60Days is "8" wherever it
     * appears, so codes taken from different lists can be compared.
     */
    companion object {
        var contractStatusPeriod = listOf(
            PeriodModel(getString(R.string.allTime), "overall"),
            PeriodModel(getString(R.string.last60Days), "8"),
            PeriodModel(getString(R.string.monthToDate), "12"),
            PeriodModel(getString(R.string.thisFiscalYear), "19"),
            PeriodModel(getString(R.string.last_fiscal_year), "20")
        )

        var pendingContractsPeriod = listOf(
            PeriodModel(getString(R.string.allTime), "overall"),
            PeriodModel(getString(R.string.last7days), "7"),
            PeriodModel(getString(R.string.last60Days), "8"),
            PeriodModel(getString(R.string.thisYear), "21"),
            PeriodModel(getString(R.string.last6Months), "24")
        )
        /**
         * This is the only list declared as a val, so it cannot be reassigned. It also has no
         * "overall" entry, so it offers no all-time choice.
         */
        val renewalContractsPeriod = listOf(
            PeriodModel(getString(R.string.last7days), "7"),
            PeriodModel(getString(R.string.last60Days), "8"),
            PeriodModel(getString(R.string.thisYear), "21"),
            PeriodModel(getString(R.string.in30Days), "15"),
            PeriodModel(getString(R.string.in3Months), "27")
        )

        var totalContractsValuePeriod = listOf(
            PeriodModel(getString(R.string.allTime), "overall"),
            PeriodModel(getString(R.string.monthToDate), "12"),
            PeriodModel(getString(R.string.thisYear), "21"),
            PeriodModel(getString(R.string.thisFiscalYear), "19"),
            PeriodModel(getString(R.string.last_fiscal_year), "20"),
            PeriodModel(getString(R.string.previousFiscalYear), "11")
        )


        /**
         * Despite the PeriodModel type, these entries are amount kinds rather than periods. The
         * first entry still uses the all-time label with the code "overall".
         */
        var amountType = listOf(
            PeriodModel(getString(R.string.allTime), "overall"),
            PeriodModel(getString(R.string.base_currency), "1"),
            PeriodModel(getString(R.string.transaction_currency), "0"),
        )

        var contractsActivityPeriod = listOf(
            PeriodModel(getString(R.string.last60Days), "8"),
            PeriodModel(getString(R.string.monthToDate), "12"),
            PeriodModel(getString(R.string.thisFiscalYear), "19"),
            PeriodModel(getString(R.string.last_fiscal_year), "20"),
            PeriodModel(getString(R.string.previousFiscalYear), "11")
        )

    }
}
