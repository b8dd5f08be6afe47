/*
 * Supplies one of three objects built by the module from the application instance, picked by mode:
 * 0 cart listener, 1 notifier, any other value session manager.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import javax.inject.Provider

class ApplicationProviderFactory(
    private val module: AppModule,
    private val applicationProvider: Provider<MobileApplication>,
    private val mode: Int
) : Provider<Any> {

    /**
     * Each call asks the provider for the application again.
     */
    override fun get() = when(mode) {
        0 -> module.provideCartListener(applicationProvider.get())
        1 -> module.provideNotifier(applicationProvider.get())
        else -> module.provideSessionManager(applicationProvider.get())
    }

}
