/*
 * Carries the logger, the scope passed to definitions and the requested class into instance
 * creation.
 */
package di.core.instance

import app.di.parameters.DefinitionParameters
import app.sign.request.ParametersHolder
import di.core.ext.ClassNames
import di.core.logger.KoinLogger
import kotlin.reflect.KClass

class InstanceContext(
    val logger: KoinLogger,
    val scope: ParametersHolder,
    val clazz: KClass<*>
) {

    init {
        // Computes the class's full name when the context is made.
        ClassNames.fullName(clazz)
    }

    /**
     * Always null, so creators supply empty parameters.
     */
    val parameters: DefinitionParameters? = null
}
