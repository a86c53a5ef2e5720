package di.core.instance

import app.di.definition.BeanDefinition

/**
 * Base for strategies that turn a bean definition into an instance; each subclass decides whether
 * results are reused.
 */
abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {

    /**
     * Resolve instance
     * @param context : InstanceContext
     * @return T
     */
    abstract fun create(context: InstanceContext): T
}
