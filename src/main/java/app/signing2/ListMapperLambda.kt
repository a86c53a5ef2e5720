/*
 * Exposes asDomainFolders as a reusable list-to-result function through the shared INSTANCE.
 */
package app.signing2

import mapper.asDomainFolders

class ListMapperLambda : (List<*>) -> Any {
    companion object {
        val INSTANCE = ListMapperLambda()
    }

    override fun invoke(items: List<*>): Any {
        return items.asDomainFolders()
    }
}
