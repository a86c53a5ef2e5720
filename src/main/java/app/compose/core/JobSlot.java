/*
 * Pairs an atomic slot for the currently active job, tagged with its C.q0_2 source, with a scope
 * created once per instance.
 */
package app.compose.core;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;

public final class JobSlot {
    /**
     * Starts empty and holds at most one Entry at a time, swapped atomically.
     */
    public final AtomicReference<Entry> activeJob = new AtomicReference<>();
    public final Tc.d_2 scope = Tc.e_2.a();

    public static final class Entry {
        public final C.q0_2 source;
        public final Job job;

        public Entry(C.q0_2 source, Job job2) {
            this.source = source;
            this.job = job2;
        }
    }
}
