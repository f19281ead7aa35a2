/*
 * Base for screen view models in an event, state and effect pattern. Subclasses supply an initial
 * state and handle events, and a private ViewStateStore holds the Compose state and an effect
 * channel. Events go straight to handleEvents on the caller's thread. State changes go through
 * reducers applied under a lock. Effects are buffered without limit until the screen collects
 * them.
 */
package veldetra.app.presentation.screens.base

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the screen state, takes the screen's events and hands one-off effects to the screen.
 * State and effects may be set from any thread; effects reach the screen on the main thread.
 */
internal class ViewStateStore<UiState : ViewState, Effect : ViewSideEffect>(initialState: () -> UiState) {

    /**
     * The state is created lazily, so the abstract setInitialState runs on first read instead of
     * during base-class construction, when subclass fields are still unset.
     */
    private val _viewState: MutableState<UiState> by lazy { mutableStateOf(initialState()) }
    val viewState: State<UiState> get() = _viewState

    /**
     * With unlimited capacity, trySend succeeds while the channel is open, and effects sent before
     * the screen starts collecting are kept rather than dropped.
     */
    private val _effect: Channel<Effect> = Channel(Channel.UNLIMITED)
    /**
     * Every collector reads from the one channel, so two collectors split the effects between them
     * instead of each receiving all of them.
     */
    val effect: Flow<Effect> = flow { for (effect in _effect) emit(effect) }.flowOn(Dispatchers.Main.immediate)

    fun reduce(reducer: (UiState) -> UiState) {
        // The lock makes the read, reduce and write one step, so reducers from different threads
        // don't lose each other's changes; each reducer sees the previous one's result.
        synchronized(this) {
            _viewState.value = reducer(_viewState.value)
        }
    }

    fun send(effect: Effect) {
        _effect.trySend(effect)
    }
}

abstract class BaseViewModel<UiState : ViewState, Event : ViewEvent, Effect : ViewSideEffect> : ViewModel() {

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    private val store = ViewStateStore<UiState, Effect> { setInitialState() }

    val viewState: State<UiState> get() = store.viewState

    val effect: Flow<Effect> get() = store.effect

    fun setEvent(event: Event) {
        handleEvents(event)
    }

    /** `setState { copy(...) }` and `setState { it.copy(...) }` */
    fun setState(reducer: UiState.(UiState) -> UiState) {
        // The reducer receives the state both as receiver and as argument, which lets both call
        // styles shown above work.
        store.reduce { reducer(it, it) }
    }

    /** Reducer objects: `setState(SomeReducer)` */
    @JvmName("setStateWith")
    fun <R : (UiState) -> UiState> setState(reducer: R) {
        store.reduce(reducer)
    }

    fun setEffect(builder: () -> Effect) {
        // The builder runs at once on the caller's thread; only delivery waits for a collector.
        store.send(builder())
    }
}

/**
 * The same as BaseViewModel, for view models that need the application.
 */
abstract class BaseAndroidViewModel<UiState : ViewState, Event : ViewEvent, Effect : ViewSideEffect>(
    context: Context
) : AndroidViewModel(context.applicationContext as Application) {

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    private val store = ViewStateStore<UiState, Effect> { setInitialState() }

    val viewState: State<UiState> get() = store.viewState

    val effect: Flow<Effect> get() = store.effect

    fun setEvent(event: Event) {
        handleEvents(event)
    }

    /** `setState { copy(...) }` and `setState { it.copy(...) }` */
    fun setState(reducer: UiState.(UiState) -> UiState) {
        store.reduce { reducer(it, it) }
    }

    /** Reducer objects: `setState(SomeReducer)` */
    @JvmName("setStateWith")
    fun <R : (UiState) -> UiState> setState(reducer: R) {
        store.reduce(reducer)
    }

    fun setEffect(builder: () -> Effect) {
        store.send(builder())
    }
}
