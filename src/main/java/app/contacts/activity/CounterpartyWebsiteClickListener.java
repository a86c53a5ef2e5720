/*
 * Click handler that opens the counterparty's website with a VIEW intent, leaving the choice of
 * app to the system.
 */
package app.contacts.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.common.model.CounterPartyModel;
import com.zoho.counterparties.activity.CounterpartyDetailActivity;

public final class CounterpartyWebsiteClickListener implements View.OnClickListener {

    public final CounterpartyDetailActivity activity;

    public CounterpartyWebsiteClickListener(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
        try {
            CounterPartyModel counterParty;
            // A null counterparty gives Uri.parse(null), which throws NullPointerException. A
            // device with no app to handle the intent throws ActivityNotFoundException. The catch
            // below covers both.
            counterpartyDetailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((counterParty = counterpartyDetailActivity.counterParty) != null ? counterParty.getWebsite() : null)));
        } catch (Exception unused) {
            // A missing website or no app to open it is ignored.
        }
    }
}
