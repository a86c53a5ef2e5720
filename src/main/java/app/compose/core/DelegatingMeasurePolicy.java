/*
 * Implements N0_2 by forwarding each of its four methods to whichever N0_2 is held in policyState,
 * read fresh on every call, so changing the held value changes behaviour without replacing this
 * object.
 */
package app.compose.core;

import H.N0_2;

import d0.D0_2;
import d0.x1_2;

public final class DelegatingMeasurePolicy implements N0_2 {
    public final D0_2 policyState;

    public DelegatingMeasurePolicy(N0_2 policy) {
        this.policyState = x1_2.g(policy);
    }

    @Override
    public final int a(m1.c_2 density) {
        return ((N0_2) this.policyState.getValue()).a(density);
    }

    @Override
    public final int b(m1.c_2 density, m1.r_2 direction) {
        return ((N0_2) this.policyState.getValue()).b(density, direction);
    }

    @Override
    public final int c(m1.c_2 density) {
        return ((N0_2) this.policyState.getValue()).c(density);
    }

    @Override
    public final int d(m1.c_2 density, m1.r_2 direction) {
        return ((N0_2) this.policyState.getValue()).d(density, direction);
    }

    public DelegatingMeasurePolicy() {
        this(0);
    }

    /**
     * The no-argument constructor ends up here; i is ignored and the held policy starts as new
     * H.C_2(0).
     */
    public DelegatingMeasurePolicy(int i) {
        this(new H.C_2(0));
    }
}
