// Stand-in for the coroutine library's internal exception-copy helper under the obfuscated name that
// the decompiled code calls: e builds an exception of the constructor's class around the given cause.
// It hands on to plain reflection.
package kotlinx.coroutines.internal

import java.lang.reflect.Constructor

fun e(constructor: Constructor<*>, cause: Throwable): Throwable? =
    constructor.newInstance(cause) as Throwable?
