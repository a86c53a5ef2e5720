/*
 * Maps a list position to the id of the Instance at that position in contractState. It returns
 * Integer 0 when the list, the instance or its id is null.
 */
package app.contract.ui5;

import com.zoho.common.model.Instance;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InstanceIdLookup implements Function1 {
    public final d0.u0_2 contractState;

    public InstanceIdLookup(d0.u0_2 contractState) {
        this.contractState = contractState;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        // A null argument fails on unboxing, and an index outside the list throws
        // IndexOutOfBoundsException; neither is caught.
        int index = (Integer) value;
        List instances = (List) contractState.getValue();
        Instance instance;
        if (instances != null) {
            instance = (Instance) instances.get(index);
        } else
            instance = null;
        if (instance != null) {
            Object id = instance.getId();
            if (id != null) {
                result = id;
                return result;
            }
        }
        result = 0;
        return result;
    }
}
