package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns every packed [m1.a_2] value of the source into a [T3.g_2] made of its
 * bounded width and height. Zero values emit nothing.
 */
class FetchRepository(
    val calendarRepository: Oc.h0_2
) : Flow<T3.g_2> {

    /**
     * Collects the source and emits the mapped value for each non-zero item.
     */
    override suspend fun collect(collector: FlowCollector<T3.g_2>) {
        calendarRepository.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Every source item must be an m1.a_2; any other value throws ClassCastException
                // and ends the collection.
                val packed = (value as m1.a_2).a
                val result: T3.g_2? = if (m1.a_2.k(packed)) {
                    null
                } else {
                    // An unbounded side becomes the "undefined" dimension
                    val width: T3.a_2 = if (m1.a_2.d(packed)) {
                        // Width comes from h and height from g; each is read only when its own d
                        // or c check passes.
                        T3.a_2.a_3(m1.a_2.h(packed))
                    } else {
                        T3.a_2.b_2.a
                    }
                    val height: T3.a_2 = if (m1.a_2.c(packed)) {
                        T3.a_2.a_3(m1.a_2.g(packed))
                    } else {
                        T3.a_2.b_2.a
                    }
                    T3.g_2(width, height)
                }
                if (result != null) {
                    collector.emit(result)
                }
            }
        })
    }

}
