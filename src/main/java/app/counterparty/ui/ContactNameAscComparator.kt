/*
 * Orders contacts by displayName from A to Z, ignoring case by lowercasing both names;
 * compareValues puts null names first.
 */
package app.counterparty.ui

import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import java.util.Comparator

class ContactNameAscComparator: Comparator<Counterpartyuser> {
    override fun compare(p0: Counterpartyuser, p1: Counterpartyuser): Int {
        return compareValues(p0.displayName?.lowercase(), p1.displayName?.lowercase())
    }

}
