/*
 * Click handler for one attachment option: it stores the option in the shared selectedOption
 * state, closes the menu by setting showMenu to false, then passes the selection to onSelected.
 */
package app.contract.sendletter;

import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Selects an attachment option, closes the menu and reports the selection
public final class AttachmentOptionAction implements Function0 {
    public final AttachmentOption option;
    public final Function1<AttachmentOption, Unit> onSelected;
    public final androidx.compose.runtime.MutableState<AttachmentOption> selectedOption;
    public final androidx.compose.runtime.MutableState<Boolean> showMenu;

    public AttachmentOptionAction(AttachmentOption option, Function1<? super AttachmentOption, Unit> onSelected,
                                  androidx.compose.runtime.MutableState<AttachmentOption> selectedOption, androidx.compose.runtime.MutableState<Boolean> showMenu) {
        this.option = option;
        // The cast only narrows the declared wildcard type; the same callback object is stored.
        this.onSelected = (Function1)onSelected;
        this.selectedOption = selectedOption;
        this.showMenu = showMenu;
    }

    @Override
    public Object invoke() {
        this.selectedOption.setValue(this.option);
        this.showMenu.setValue(Boolean.FALSE);
        Function1<AttachmentOption, Unit> callback = this.onSelected;
        // Passes the value read back from selectedOption, which holds option after the assignment
        // above, so the callback gets what the state now holds.
        callback.invoke(this.selectedOption.getValue());
        return Unit.INSTANCE;
    }

}
