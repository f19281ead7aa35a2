package veldetra.app.presentation.screens.zz
import veldetra.app.presentation.screens.base.*
data class S(val a: Int = 0) : ViewState { fun inc() = copy(a = a + 1) }
sealed class E : ViewEvent { object X : E() }
sealed class F : ViewSideEffect { object Y : F() }
object Red : (S) -> S { override fun invoke(s: S) = s.copy(a = 5) }
object Eff : () -> F { override fun invoke() = F.Y }
typealias Reducer<T> = (T) -> T
class Red2 : Reducer<S> { override fun invoke(p: S) = p }
class Vm : BaseViewModel<S, E, F>() {
    override fun setInitialState() = S()
    override fun handleEvents(event: E) {
        setState { copy(a = 1) }
        setState { it.inc() }
        setState(Red)
        setState(Red2())
        setEffect { F.Y }
        setEffect(Eff)
        val x: Int = viewState.value.a
    }
}
