/*
 * Runs one bean definition to fill a single-instance factory and logs the work. A definition that
 * throws an Exception is logged with its trimmed stack and rethrown wrapped in an
 * InstanceCreationException. The factory stays empty after a failure.
 */
package di.core.instance

import app.di.parameters.DefinitionParameters
import di.core.error.InstanceCreationException
import di.core.logger.Level

class SingleInstanceCreator<T>(
    val factory: SingleInstanceFactory<T>,
    val context: InstanceContext
) : () -> Unit {

    /** Creates the instance once, logging the creation and any failure. */
    override fun invoke() {
        // Returns early once an instance exists.
        if (factory.instance == null) {
            factory.instance = factory.instance ?: run {
                val definition = factory.beanDefinition
                val message = "| (+) '$definition'"
                context.logger.log(Level.DEBUG, message)
                try {
                    // Parameters are always null in this context, so a DefinitionParameters built
                    // from null is passed.
                    definition.definition(context.scope,
                        context.parameters ?: DefinitionParameters(null)
                    )
                } catch (e: Exception) {
                    // Keeps frames up to the first one whose class name contains "sun.reflect",
                    // dropping it and everything after.
                    val stack = "$e\n\t" + e.stackTrace
                        .takeWhile { !it.className.contains("sun.reflect") }
                        .joinToString("\n\t")
                    val error = "* Instance creation error : could not create instance for '$definition': $stack"
                    context.logger.log(Level.ERROR, error)
                    // Keeps the original exception as the cause.
                    throw InstanceCreationException("Could not create instance for '$definition'", e)
                }
            }
        }
    }
}
