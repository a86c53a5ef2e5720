/*
 * Two-argument function that renders the attachment option menu body from a composer object and an
 * int flag word; unless the skip test passes, it builds or reuses an AttachmentOptionsListBuilder
 * wired to onSelected, selectedOption and showMenu and hands it as content to I.b_2.a.
 */
package app.contract.sendletter;

import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentOptionMenu implements Function2 {
    public final Function1<AttachmentOption, Unit> onSelected;
    public final d0.u0_2<AttachmentOption> selectedOption;
    public final d0.u0_2<Boolean> showMenu;

    public AttachmentOptionMenu(Function1<? super AttachmentOption, Unit> onSelected,
                                d0.u0_2<AttachmentOption> selectedOption, d0.u0_2<Boolean> showMenu) {
        this.onSelected = (Function1)onSelected;
        this.selectedOption = selectedOption;
        this.showMenu = showMenu;
    }

    @Override
    public Object invoke(Object run, Object composer) {
        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        // When the low two bits of changedFlags are exactly 2 and t() returns true, only y() is
        // called and nothing is built; e.g. flags 6 (binary 110) give 2 and skip, while flags 7
        // give 3 and fall through.
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            currentComposer.K(-1271262533);
            Function1<AttachmentOption, Unit> callback = this.onSelected;
            boolean changed = currentComposer.J(callback);
            Object rememberedValue = currentComposer.f();
            // A new builder is made only when J reports the callback changed or the cached value
            // is the sentinel a_2.a; otherwise the instance from f() is reused, keeping the
            // selectedOption and showMenu objects captured when it was built.
            if (changed || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new AttachmentOptionsListBuilder(callback, this.selectedOption,
                        this.showMenu);
                currentComposer.D(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;

            currentComposer.C();
            I.b_2.a(null, null,
                    null, false,
                    null, null, null,
                    false, content,
                    currentComposer, 0, 255);
        }
        return Unit.INSTANCE;
    }

}
