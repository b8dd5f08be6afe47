/*
 * Receives a Config through the ConfigListener callback and passes it on: the raw config goes to
 * the settings repository, a RemoteConfig wrapper goes to AppStateHolder, then the tracker starts
 * with its consents and two stored flags are written.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.exposed.models.Config

/**
 * Applies the remote configuration to the settings repository, the app state, tracking and stored flags
 */
@Suppress("DEPRECATION")
internal class AppSaleNotifier(private val app: MobileApplication) : ConfigListener {
  override fun applyConfig(config: Config) {
    val remoteConfig = RemoteConfig(config)

    val settingsRepository =
      (app.appComponent as AppComponent).settingsRepositoryProvider.get()
    settingsRepository.config = config

    AppStateHolder.config = remoteConfig

    // Consent is the inverse of the feature: when it is off or absent (default false), BPTracker
    // consent is true.
    val isDisableTrackingAddProductEnabled =
      !remoteConfig.isFeatureEnabled("disableTrackingAddProduct", false)

    pulsarManager.start(
      consents = mapOf(
          "BPTracker" to isDisableTrackingAddProductEnabled
      )
    )

    putBoolean(
      "hasnewfp2020",
      remoteConfig.isFeatureEnabled("hasnewfp2020", true)
    )

    putBoolean(
      "enable_popupbridge",
      remoteConfig.isFeatureEnabled("enable_popupbridge", true)
    )
  }

}
