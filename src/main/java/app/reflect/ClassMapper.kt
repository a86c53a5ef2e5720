/*
 * Returns the Kotlin class of a Java class and ignores the three string arguments.
 */
package app.reflect

import kotlin.reflect.KClass

object ClassMapper {
    fun toKClass(
        javaChannelClazz: Class<*>,
        file: String,
        s: String,
        string: String,
    ): KClass<*> = javaChannelClazz.kotlin
}
