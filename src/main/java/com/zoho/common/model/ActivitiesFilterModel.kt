/*
 * Builds fixed option lists for filter screens, each entry pairing a label read from AppResources
 * with a key string. Everything lives in the companion object, whose init block assigns every
 * lateinit list when any companion member is first touched, so reading a list never finds it
 * unassigned. Labels are resolved at that moment and keep that text afterwards. The private lists
 * hold ActivityName or PeriodModel entries whose keys match those of a public list, such as
 * priorityList beside priorityFilterList.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import app.filter.FilterItem
import java.util.Locale

@Keep
class ActivitiesFilterModel {
    companion object {
        /**
         * The public lists are var, so other code may replace them after init. Their declared type
         * is List, so callers only get read access through it even where the instance is a
         * MutableList.
         */
        lateinit private var priorityList: List<ActivityName>
        lateinit var priorityFilterList: List<FilterItem>

        lateinit private var taskTypeList: List<ActivityName>
        lateinit var taskTypeFilterList: List<FilterItem>

        /**
         * The keys here are English status phrases such as "Not Started". The labels are
         * localized, so match on the key, not the label.
         */
        lateinit var statusList: List<FilterItem>
        lateinit var approvalStatusList: List<FilterItem>
        lateinit var requestedFor: List<FilterItem>
        /**
         * Holds the same keys and label resources, in the same order, as
         * dueOnSpinnerObligationList.
         */
        lateinit private var dueDateSpinnerList: List<PeriodModel>
        lateinit private var contractStatusList: List<ActivityName>
        lateinit var contractStatusSpinnerList: List<FilterItem>
        lateinit var dueOnSpinnerApprovalList: List<PeriodModel>
        lateinit var createdOnSpinnerApprovalList: List<PeriodModel>
        lateinit var contractEffectiveFrom: List<PeriodModel>
        lateinit var dueOnSpinnerObligationList: List<PeriodModel>
        lateinit var activityTypeSpinnerList: List<FilterItem>
        lateinit var contractStatus: List<FilterItem>
        lateinit var contractRenewable:List<PeriodModel>

        /**
         * Every string resource is read here once, so the lists stay in the locale current at
         * first access.
         */
        init {

            // List order is display order, and keys are the English words "High", "Medium" and
            // "Low".
            priorityList = listOf(
                ActivityName(AppResources.getString(2131953056), "High"),
                ActivityName(AppResources.getString(2131953058), "Medium"),
                ActivityName(AppResources.getString(2131953057), "Low")
        )

            // Same labels and keys as priorityList, wrapped as FilterItem with null as the third
            // argument.
            priorityFilterList = mutableListOf<FilterItem>(
                FilterItem(AppResources.getString(2131953056), "High", null),
                FilterItem(AppResources.getString(2131953058), "Medium", null),
                FilterItem(AppResources.getString(2131953057), "Low", null),
        )

            taskTypeList = listOf(
                ActivityName(AppResources.getString(2131952985), "One Time"),
                ActivityName(AppResources.getString(2131953095), "Recurring")
        )

            // Keys match taskTypeList ("One Time", "Recurring"), but the first label is read from
            // a different resource id.
            taskTypeFilterList = mutableListOf<FilterItem>(
                FilterItem(AppResources.getString(2131952986), "One Time", null),
                FilterItem(AppResources.getString(2131953095), "Recurring", null)
        )

            // The three entries are listed in the order Not Started, In Progress, Completed.
            statusList = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131952938),"Not Started", null), FilterItem(AppResources.getString(2131952563),"In Progress", null), FilterItem(AppResources.getString(2131951938),"Completed", null))

            // The five date lists (this one, dueOnSpinnerApprovalList,
            // createdOnSpinnerApprovalList, contractEffectiveFrom and dueOnSpinnerObligationList)
            // all start with key "1" and end with keys "5" and "6". Each key uses the same label
            // resource in every list.
            dueDateSpinnerList =   listOf(PeriodModel(AppResources.getString(2131953434), "1") ,PeriodModel(AppResources.getString(2131953436), "23"), PeriodModel(AppResources.getString(2131953303), "5"), PeriodModel(AppResources.getString(2131952098), "6"))

            // Keys are not in numeric order (1, 3, 7, 8, 9, 5, 4). Treat a spinner position as a
            // display slot, not as a key.
            approvalStatusList = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131951737),"1", null),
                FilterItem(AppResources.getString(2131951731),"3", null), FilterItem(AppResources.getString(2131951732),"7", null),
                FilterItem(AppResources.getString(2131951740),"8", null), FilterItem(AppResources.getString(2131951734),"9", null),
                FilterItem(AppResources.getString(2131951738),"5", null), FilterItem(AppResources.getString(2131951739),"4", null))

            requestedFor = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131952841),"New Contract", null),
                FilterItem(AppResources.getString(2131952018),"Amendment", null), FilterItem(AppResources.getString(2131952035),"Renewal", null), FilterItem(AppResources.getString(2131952027),"Extension", null))

            // Keys are lowercased with Locale.ROOT, so "Approval" always becomes "approval"
            // whatever the device locale. Casing rules for the user's language cannot change the
            // key.
            contractStatusList = listOf(
                ActivityName(AppResources.getString(2131951954), "draft".lowercase(Locale.ROOT)),
                ActivityName(AppResources.getString(2131951746), "Approval".lowercase(Locale.ROOT)),
                ActivityName(AppResources.getString(2131952831), "Negotiation".lowercase(Locale.ROOT))
        )

                // Mirrors contractStatusList key for key, using the same label resources, as
                // FilterItem entries.
                contractStatusSpinnerList = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131951954), "draft".lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951746), "Approval".lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131952831), "Negotiation".lowercase(Locale.ROOT), null)
        )

            dueOnSpinnerApprovalList = mutableListOf<PeriodModel>(
            PeriodModel(AppResources.getString(2131953434), "1"),PeriodModel(AppResources.getString(2131953516), "2"), PeriodModel(AppResources.getString(2131952596), "3"),
            PeriodModel(AppResources.getString(2131952593), "4"), PeriodModel(AppResources.getString(2131953303), "5"), PeriodModel(AppResources.getString(2131952098), "6"))

            // Ten entries, and their keys are not sorted (1, 7, 8, 21, 12, 24, 19, 20, 5, 6).
            // Callers must read the key from the entry rather than derive it from the index.
            createdOnSpinnerApprovalList = mutableListOf<PeriodModel>(PeriodModel(AppResources.getString(2131953434), "1"),PeriodModel(AppResources.getString(2131953386), "7"), PeriodModel(AppResources.getString(2131953381), "8"),
            PeriodModel(AppResources.getString(2131953382), "21"), PeriodModel(AppResources.getString(2131953387), "12"), PeriodModel(AppResources.getString(2131952592), "24"),
            PeriodModel(AppResources.getString(2131952594), "19"), PeriodModel(AppResources.getString(2131952595), "20"), PeriodModel(AppResources.getString(2131953303), "5"), PeriodModel(AppResources.getString(2131952098), "6"))

            contractEffectiveFrom = mutableListOf<PeriodModel>(PeriodModel(AppResources.getString(2131953434), "1"),PeriodModel(AppResources.getString(2131953516), "2"), PeriodModel(AppResources.getString(2131952596), "3"),
                PeriodModel(AppResources.getString(2131952593), "4"), PeriodModel(AppResources.getString(2131952846), "4"), PeriodModel(AppResources.getString(2131952845), "4"),
                PeriodModel(AppResources.getString(2131953303), "5"), PeriodModel(AppResources.getString(2131952098), "6"))

            dueOnSpinnerObligationList = mutableListOf<PeriodModel>(PeriodModel(AppResources.getString(2131953434), "1"),PeriodModel(AppResources.getString(2131953436), "23"),
             PeriodModel(AppResources.getString(2131953303), "5"), PeriodModel(AppResources.getString(2131952098), "6"))

                // Each key contains literal double quotes. For example, "\"1\"" is the
                // three-character string "1" with its quotes, not the bare digit 1.
                activityTypeSpinnerList = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131951683),"\"1\"", null), FilterItem(AppResources.getString(2131952408),"\"2\"", null),
                FilterItem(AppResources.getString(2131952579),"\"3\"", null), FilterItem(AppResources.getString(2131952143),"\"4\"", null), FilterItem(AppResources.getString(2131951917),"\"5\"", null),
                FilterItem(AppResources.getString(2131953351),"\"6\"", null), FilterItem(AppResources.getString(2131953237),"\"7\"", null), FilterItem(AppResources.getString(2131951665),"\"8\"", null))

            // Unlike the other lists, keys here come from resources, lowercased with Locale.ROOT.
            // A key's text therefore depends on the resource locale in effect at init. Some
            // entries read label and key from the same resource, so the key is that label in
            // lowercase. Others read them from two different ids.
            contractStatus = mutableListOf<FilterItem>(FilterItem(AppResources.getString(2131951954), AppResources.getString(2131951954).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951956), AppResources.getString(2131951957).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951943), AppResources.getString(2131951944).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951945), AppResources.getString(2131951946).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951947), AppResources.getString(2131951948).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951949), AppResources.getString(2131951949).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951963), AppResources.getString(2131951965).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951967), AppResources.getString(2131951969).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951960), AppResources.getString(2131951960).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951976), AppResources.getString(2131951977).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951981), AppResources.getString(2131951982).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951974), AppResources.getString(2131951975).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951979), AppResources.getString(2131951980).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951978), AppResources.getString(2131951978).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951941), AppResources.getString(2131951941).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951972), AppResources.getString(2131951972).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951959), AppResources.getString(2131951959).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951958), AppResources.getString(2131951958).lowercase(Locale.ROOT), null),
                FilterItem(AppResources.getString(2131951983), AppResources.getString(2131951983).lowercase(Locale.ROOT), null))

                // The keys are the strings "true" and "false", not Boolean values. Anything that
                // compares them must compare text.
                contractRenewable = mutableListOf<PeriodModel>(PeriodModel(AppResources.getString(2131953514), "true"),PeriodModel(AppResources.getString(2131952848), "false"))
        }
    }

}
