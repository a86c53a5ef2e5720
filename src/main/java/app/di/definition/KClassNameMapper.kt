package app.di.definition

import kotlin.reflect.KClass

/**
 * Function object resolving class names
 */
class KClassNameMapper : (KClass<*>) -> String {

    /**
     * Used as the joinTo transform when BeanDefinition.toString lists secondaryTypes.
     */
    override fun invoke(kClass: KClass<*>): String = Id.a_2.a(kClass)
}
