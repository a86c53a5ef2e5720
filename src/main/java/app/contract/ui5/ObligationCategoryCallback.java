/*
 * Accepts an ObligationCategoryList, or null, and returns Unit with no other effect; any other
 * argument type fails the cast with ClassCastException.
 */
package app.contract.ui5;

import com.zoho.common.model.ObligationCategoryList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObligationCategoryCallback implements Function1 {
    public ObligationCategoryCallback() {
    }

    @Override
    public final Object invoke(Object value) {
        ObligationCategoryList it = (ObligationCategoryList) value;
        return Unit.INSTANCE;
    }
}
