package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * Takes no arguments and returns the NavigateBackToConsScreen navigation effect on each call.
 */
val NavigateBackEffect= object:()-> Effect
{
  override fun invoke():  Effect {
      return Effect.NavigationEffect.NavigateBackToConsScreen
    }

}
