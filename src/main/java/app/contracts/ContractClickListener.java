/*
 * On click, looks up the pair at this listener's position in the item's contract API name list and
 * forwards its first element together with the item's event type.
 */
package app.contracts;

import android.view.View;

import com.zoho.contracts.CalendarEventItemModel;

import java.util.List;

import kotlin.Pair;

public final class ContractClickListener implements View.OnClickListener {
    public final CalendarEventItemModel item;
    public final int position;
    public final ContractClickForwarder listener;

    public ContractClickListener(CalendarEventItemModel calendarEventItemModel, int i, ContractClickForwarder contractClickForwarder) {
        this.item = calendarEventItemModel;
        this.position = i;
        this.listener = contractClickForwarder;
    }

    @Override
    public final void onClick(View view) {
        CalendarEventItemModel calendarEventItemModel = this.item;
        List<Pair<String, String>> contractApiNames = calendarEventItemModel.getContractApiNames();
        int eventType = calendarEventItemModel.getEventType();
        // Positions past the end are ignored; for example, with two pairs, position 2 does nothing
        // while position 1 forwards the second pair's first value.
        if (this.position < contractApiNames.size()) {
            Pair<String, String> pair = contractApiNames.get(this.position);
            this.listener.invoke(pair.component1(), Integer.valueOf(eventType));
        }
    }
}
