package app.screen.spec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

// Wraps each value as a success, emits a loading state first and turns failures into an error state.
fun <T> Flow<T>.toCombinedFlow(): Flow<Resource<T>> = map<T, Resource<T>> { Resource.Success(it) }
    .onStart { emit(Resource.Loading) }
    .catch { emit(Resource.Error(it)) }

// Waits for the first state that is not loading, then returns its value or throws its error.
suspend fun <T> Flow<Resource<T>>.awaitResult(): T = when (val result = first { it != Resource.Loading }) {
    is Resource.Success -> result.data
    is Resource.Error -> throw result.exception
    else -> throw IllegalStateException("Unexpected result: $result")
}
