package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.activity.AutologinComponent
import com.zalvirex.showroom.activity.BaseActivity
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.SettingsRepository

/**
 * The application-wide bindings of [AppComponent]: the application itself and the listeners the
 * repositories report to.
 */
class AppModule(private val application: MobileApplication) {

    fun provideApplication(): MobileApplication = application

    // The cart's item count reaches the activity in front.
    fun provideCartListener(app: MobileApplication): CartListener = object : CartListener {
        override fun onCartItemsChanged(count: Int) {
            (AppLifecycleCallbacks.resumedActivity as? BaseActivity)?.onCartItemsChanged(count)
        }
    }

    fun provideNotifier(app: MobileApplication): ConfigListener = AppSaleNotifier(app)

    fun provideSessionManager(app: MobileApplication): ConnectListener = SessionManager(app)

    fun provideAutologin(
        app: MobileApplication,
        clientRepository: ClientRepository,
        settingsRepository: SettingsRepository
    ): AutologinComponent = AutologinComponent(app, clientRepository, settingsRepository)
}
