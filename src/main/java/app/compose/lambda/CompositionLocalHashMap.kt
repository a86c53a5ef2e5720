/*
 * Stores composition-local values in a persistent hash trie. put returns a new map that shares
 * structure, or this same instance when the trie reports no change. builder() opens a Builder
 * seeded with this map's node, size and a new ownership token, and remembers which map it came
 * from. build() then checks whether the node is still that map's node, by identity: if so it
 * returns the old instance, otherwise it wraps a new map. readLocal hands lookups to LocalReader.
 */
package app.compose.lambda

import mutability.MutableOwnership
import persistentmap.PersistentHashMap
import persistentmap.PersistentHashMapBuilder
import persistentmap.TrieNode
import runtime.CompositionLocal
import runtime.LocalKey
import runtime.LocalReader
import runtime.LocalValue
import runtime.PersistentLocalMap

/**
 * Persistent hash map from composition locals to their value holders.
 */
class CompositionLocalHashMap(
    node: TrieNode<CompositionLocal<Any?>, LocalValue<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, LocalValue<Any?>>(node, size), PersistentLocalMap {

    override fun <T> readLocal(key: CompositionLocal<T>): T = LocalReader.readLocal(this, key)

    override fun builder(): Builder {
        val builder = Builder()
        builder.sourceMap = this
        builder.ownership = MutableOwnership()
        builder.node = node
        builder.entryCount = size
        builder.persistentMap = this
        return builder
    }

    override fun put(key: LocalKey, value: LocalValue<Any?>): CompositionLocalHashMap {
        // A null result from node.put means nothing changed, so this instance is returned;
        // otherwise sizeDelta is added to the current size.
        val newNode = node.put(key, key.hashCode(), 0, value) ?: return this
        return CompositionLocalHashMap(newNode.node, size + newNode.sizeDelta)
    }

    /**
     * Tracks a back-reference to the [CompositionLocalHashMap] that spawned it so `build()` can avoid
     * re-wrapping an unchanged map on commit.
     */
    class Builder : PersistentHashMapBuilder<CompositionLocal<Any?>, LocalValue<Any?>>(0) {
        lateinit var persistentMap: CompositionLocalHashMap

        override fun build(): CompositionLocalHashMap {
            // The comparison is by reference, so any edit since the last build counts as a change,
            // even one that restores the same entries.
            val rebuilt = node !== persistentMap.node
            if (rebuilt) {
                ownership = MutableOwnership()
            }
            val map = if (rebuilt) CompositionLocalHashMap(node, size) else persistentMap
            // Recording the result means a second build() with no edits in between returns this
            // same instance.
            persistentMap = map
            return map
        }
    }

    /**
     * EMPTY is shared and has zero entries over the empty trie node.
     */
    companion object {
        @JvmField
        val EMPTY: CompositionLocalHashMap = CompositionLocalHashMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, LocalValue<Any?>>,
            0
        )
    }
}
