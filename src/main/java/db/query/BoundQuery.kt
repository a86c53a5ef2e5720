/*
 * Pairs SQL text with optional positional arguments. bindTo writes each argument into a statement
 * by its Kotlin type through ArgBinder, and getSql returns the text unchanged.
 */
package db.query

class BoundQuery(@JvmField val sql: String, @JvmField val args: Array<Any?>?) : AnnotationPoint {

    /**
     * With no args, bindTo binds nothing.
     */
    constructor(sql: String) : this(sql, null)

    object ArgBinder {
        @JvmStatic
        fun bindArgs(statement: ActivityListItem, args: Array<Any?>?) {
            // A null array binds nothing. Element i goes to parameter i+1, so arrayOf("a", 3)
            // binds "a" at 1 and 3L at 2.
            args?.forEachIndexed { index, arg ->
                // Statement parameters are 1-based
                val columnIndex = index + 1
                // Float widens to double. Integer types and Boolean (true gives 1, false gives 0)
                // bind as long. Any other type throws IllegalArgumentException after the earlier
                // elements are already bound.
                when (arg) {
                    null -> statement.bindNull(columnIndex)
                    is ByteArray -> statement.bindBlob(columnIndex, arg)
                    is Float -> statement.bindDouble(columnIndex, arg.toDouble())
                    is Double -> statement.bindDouble(columnIndex, arg)
                    is Long -> statement.bindLong(columnIndex, arg)
                    is Int -> statement.bindLong(columnIndex, arg.toLong())
                    is Short -> statement.bindLong(columnIndex, arg.toLong())
                    is Byte -> statement.bindLong(columnIndex, arg.toLong())
                    is String -> statement.bindString(columnIndex, arg)
                    is Boolean -> statement.bindLong(columnIndex, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $columnIndex Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }

    override fun bindTo(statement: ActivityListItem) {
        ArgBinder.bindArgs(statement, args)
    }

    override fun getSql(): String {
        return sql
    }
}
