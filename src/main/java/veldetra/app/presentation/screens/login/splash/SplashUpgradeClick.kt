package veldetra.app.presentation.screens.login.splash

/**
 * The click of the forced-update dialog's button: asks the view model to open the download address.
 */
class SplashUpgradeClick(private val splashScreenVm: SplashScreenVM) : () -> Unit {
    override fun invoke() {
        splashScreenVm.setEvent(SplashScreenContract.Event.OnUpdateAppBtnClick)
    }
}
