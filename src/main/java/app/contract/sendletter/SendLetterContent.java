/*
 * Re-invokes EmailComposeScreens.ComposeEmailForm with the exact arguments captured at
 * construction, adding the composer it is given; the int argument is taken but its value is
 * ignored.
 */
package app.contract.sendletter;

import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption;

import d0.T0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendLetterContent implements Function2 {
    public final B2.n_2 state;
    public final String label;
    public final int iconRes;
    public final int titleRes;
    public final List recipients;
    public final List attachments;
    public final String subtitle;
    public final boolean enabled;
    public final String hint;
    public final boolean required;
    public final AttachmentOption selectedOption;
    public final Function1 onOptionSelected;
    public final Function1 onSendClick;
    public final Function1 onCancel;
    public final Function1 onBack;
    public final Function1 onDone;
    /**
     * Flag words from the original call; invoke ORs 1 into changedBits before passing it through
     * T0_2.a, while defaultBits goes through T0_2.a unchanged.
     */
    public final int changedBits;
    public final int defaultBits;


    /**
     * Parameters map to fields in order, but several names differ: icon to iconRes, title to
     * titleRes, isEnabled to enabled, value to hint, changed to changedBits and defaults to
     * defaultBits.
     */
    public SendLetterContent(B2.n_2 state, String label, int icon, int title, List recipients, List attachments,
                             String subtitle, boolean isEnabled, String value, boolean required,
                             AttachmentOption selectedOption, Function1 onOptionSelected, Function1 onSendClick,
                             Function1 onCancel, Function1 onBack, Function1 onDone, int changed, int defaults) {
        this.state = state;
        this.label = label;
        this.iconRes = icon;
        this.titleRes = title;
        this.recipients = recipients;
        this.attachments = attachments;
        this.subtitle = subtitle;
        this.enabled = isEnabled;
        this.hint = value;
        this.required = required;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.onSendClick = onSendClick;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.onDone = onDone;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public Object invoke(Object cr, Object i) {
        d0.m_2 composer = (d0.m_2) cr;
        ((Integer) i).intValue();
        // Example: changedBits 6 (binary 110) becomes 7 before T0_2.a, while a value already odd,
        // such as 7, is unchanged by the OR.
        int updatedChanged = T0_2.a(this.changedBits | 1);
        int updatedDefaults = T0_2.a(this.defaultBits);
        EmailComposeScreens.ComposeEmailForm(this.state, this.label,
                this.iconRes, this.titleRes, this.recipients,
                this.attachments, this.subtitle, this.enabled,
                this.hint, this.required, this.selectedOption,
                this.onOptionSelected, this.onSendClick, this.onCancel,
                this.onBack, this.onDone, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
