/*
 * Three states: Loading, Success carrying data, or Error carrying the thrown exception.
 */
package app.screen.spec

sealed interface Resource<out T> {

    data class Success<T>(val data: T) : Resource<T>

    data class Error(val exception: Throwable) : Resource<Nothing>

    data object Loading : Resource<Nothing>

}
