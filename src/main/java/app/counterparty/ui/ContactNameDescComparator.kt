/*
 * Orders contacts by lowercased displayName from Z to A by swapping the operands, so null names
 * come last.
 */
package app.counterparty.ui

import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import java.util.Comparator

class ContactNameDescComparator : Comparator<Counterpartyuser> {
    override fun compare(p0: Counterpartyuser, p1: Counterpartyuser): Int {
        return compareValues(p1.displayName?.lowercase(), p0.displayName?.lowercase())
    }
}
