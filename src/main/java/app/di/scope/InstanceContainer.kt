package app.di.scope

import app.di.util.KClassNames
import di.core.instance.InstanceFactory
import di.core.instance.SingleInstanceFactory
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Container for single-instance factories, their lookup mappings and tracked instances,
 * identified by a random [scopeId].
 *
 * @param isRoot `true` if this is the root container.
 */
@OptIn(ExperimentalUuidApi::class)
class InstanceContainer(val isRoot: Boolean = false) {

    /**
     * Random per instance; equality and hashing rest on this id alone.
     */
    val scopeId : String = Uuid.random().toString()

    /**
     * All single-instance factories owned by this container.
     */
    val definitions: MutableSet<SingleInstanceFactory<*>> = mutableSetOf()

    /**
     * Lookup table mapping "typeName::scopeQualifier" keys to
     * their corresponding factory.
     */
    val mappings: MutableMap<String, InstanceFactory<*>> = mutableMapOf()

    /**
     * Tracked instances.
     */
    val instances: MutableSet<Any> = mutableSetOf()

    /**
     * Registered listeners.
     */
    internal val listeners: MutableList<Any> = mutableListOf()

    /**
     * Registers a [SingleInstanceFactory] in this container's mapping table.
     *
     * The lookup key is built from the bean's class name and its scope qualifier
     * (e.g. key = "MyService::MyScope").
     *
     * @param instanceFactory The factory to register.
     */
    fun register(instanceFactory: SingleInstanceFactory<*>)
    {
        val beanDefinition = instanceFactory.beanDefinition

        // Example: primary type MyService with qualifier MyScope gives "MyService::MyScope".
        val formatNameWithScope =  with(KClassNames) {beanDefinition.primaryType.fullName()}+ "::" + beanDefinition.scopeQualifier

        // A second factory with the same key replaces the first; the factory is not added to
        // definitions here.
        mappings[formatNameWithScope] = instanceFactory

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceContainer) return false

        // Two containers are equal only when their scopeIds match, consistent with hashCode.
        return scopeId == other.scopeId
    }

    override fun hashCode(): Int {
        return scopeId.hashCode()
    }


}
