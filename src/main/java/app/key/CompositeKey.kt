/*
 * Key compared and hashed by name, nullable value and parent key.
 */
package app.key

data class CompositeKey(val name: String, val value: String?, val parentKey: String?)
