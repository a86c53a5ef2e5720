/*
 * Replays a call to SendLetterScreen.show with the state, view model, flags, label fields, email,
 * name and onSend stored at construction, adding the composer it receives.
 */
package app.contract.sendletter;

import app.contract.viewmodel.DraftViewModel;

import d0.T0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SendLetterContentWrapper implements Function2 {
    public final B2.n_2 state;
    public final DraftViewModel viewModel;
    public final int flags;
    public final String label;
    public final int labelRes;
    public final String email;
    public final String name;
    public final Function0 onSend;
    public final int changed;

    public SendLetterContentWrapper(B2.n_2 state,
                                    DraftViewModel viewModel,
                                    int flags,
                                    String label,
                                    int labelRes,
                                    String email,
                                    String name,
                                    Function0 onSend, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
        this.label = label;
        this.labelRes = labelRes;
        this.email = email;
        this.name = name;
        this.onSend = onSend;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // ORing with 1 sets the lowest bit before T0_2.a sees it, e.g. changed 4 becomes 5 and 5
        // stays 5.
        int updatedChanged = T0_2.a(this.changed | 1);
        SendLetterScreen.show(this.state, this.viewModel,
                this.flags, this.label, this.labelRes,
                this.email, this.name, this.onSend,
                (d0.m_2) composerArg, updatedChanged);
        return Unit.INSTANCE;
    }
}
