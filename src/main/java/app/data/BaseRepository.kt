package app.data

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Shared request helpers of the repositories. Every flow built here calls its API once per
 * collection, and its failures leave as [ExceptionMapper.map]'s error.
 */
abstract class BaseRepository {

    /**
     * A flow that emits the API response as it is.
     */
    fun <R> cacheFirstFetchWrapper(apiCall: suspend () -> R): Flow<R> =
        flow { emit(apiCall()) }.catch { throw ExceptionMapper.map(it) }

    /**
     * The same flow, built from a request held as a suspend function.
     */
    @JvmName("cacheFirstFetchWrapperOf")
    fun <R> (suspend () -> R).cacheFirstFetchWrapper(): Flow<R> = cacheFirstFetchWrapper(this)

    /**
     * Hands each response to [transform]: a flow it returns is emitted in full, any other value
     * is emitted as it is.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <R> Flow<R>.load(transform: suspend (R) -> Any?): Flow<Any?> =
        flatMapConcat { response ->
            when (val result = transform(response)) {
                is Flow<*> -> result
                else -> flowOf(result)
            }
        }.catch { throw ExceptionMapper.map(it) }
}
