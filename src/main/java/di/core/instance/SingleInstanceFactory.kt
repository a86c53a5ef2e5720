/*
 * Holds at most one instance of a bean and creates it on first request.
 */
package di.core.instance

import app.di.definition.BeanDefinition

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    /**
     * Stays null until a creation succeeds with a non-null value.
     */
    var instance: T? = null

    override fun create(context: InstanceContext): T {
        val action = SingleInstanceCreator<T>(this, context)
        // Locking on the factory means concurrent first calls run the definition once and later
        // calls reuse its result.
        synchronized(this) {
            action()
        }
        // A definition that returns null throws here, and each later call runs the definition
        // again.
        return instance ?: error("Single instance created couldn't return value")
    }
}
