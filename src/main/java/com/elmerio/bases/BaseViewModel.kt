/*
 * Holds LiveEvent streams for loading, errors, content and actions meant for the activity, which
 * the base fragments observe, and runs flows in viewModelScope with the upstream on
 * Dispatchers.IO.
 */
package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import app.base.state.ArticlesResult
import events.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

	private val _loadingState = LiveEvent<Boolean>(1)
	val loadingState: LiveEvent<Boolean> = _loadingState

	private val _errorState = LiveEvent<LoadState.Error>(1)
	val errorState: LiveEvent<LoadState.Error> = _errorState

	val contentData = LiveEvent<ArticlesResult>(1)
	val contentState: LiveEvent<ArticlesResult> = contentData
	val emptyData = LiveEvent<ArticlesResult>(1)

	fun launchWithCallbacks(
		action: Flow<Any>,
		onStart: (() -> Unit)? = { _loadingState.value = true },
		onSuccess: (Any?) -> Unit,
		onError: (suspend (Throwable) -> Unit)? = { _errorState.value = LoadState.Error(it) },
		onCompletion: (() -> Unit)? = { _loadingState.value = false }
	): Job {
		// flowOn moves only the upstream action to IO, and the callbacks run in viewModelScope.
		// The error is rewrapped as a plain Throwable carrying only its message, so the default
		// onError never passes an ApplicationError on. onCompletion runs after both success and
		// failure, so loading is cleared either way. Passing null for a callback turns it off.
		return action.flowOn(Dispatchers.IO)
			.onStart { onStart?.invoke() }
			.catch { error -> onError?.invoke(Throwable(error.localizedMessage)) }
			.onEach { onSuccess(it) }
			.onCompletion { onCompletion?.invoke() }.launchIn(viewModelScope)
	}

	fun collectOnSuccess(
		action: Flow<Any>,
		onSuccess: (Any?) -> Unit
	) {
		// An upstream error is caught, so it only ends collection inside viewModelScope.
		action.flowOn(Dispatchers.IO)
			.catch { }
			.onEach { result ->
					onSuccess(result)

			}
			.launchIn(viewModelScope)
	}
	/**
	 * The value is set inside viewModelScope, which runs on the main thread, so callers on other
	 * threads still update it there.
	 */
	fun handleDelegate(delegate: ArticlesResult) {
		viewModelScope.launch { contentData.value = delegate }
	}
	/**
	 * BaseFragment relays emptyData to the activity as an "action" result.
	 */
	fun postAction(action: ArticlesResult) {
		viewModelScope.launch { emptyData.value = action }
	}

	fun runDelegate(delegate: ArticlesResult) {
		viewModelScope.launch { contentData.value = delegate }
	}

	/** Hands [event] to the screen (handleAction), as handleDelegate. */
	fun postEvent(event: ArticlesResult) = handleDelegate(event)
}
