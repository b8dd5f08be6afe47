/*
 * Bootstraps the Android application process. onCreate picks backend endpoint URIs by build
 * flavor, builds the Dagger graph, and registers the Pulsar tracking wrappers. It then clears a
 * few stale preferences and registers every in-app route with the Vortex router, mapping each
 * route string or regex to an activity, fragment, bottom sheet, redirect or filter, plus optional
 * per-route filters. After that come the global filters and the catch-all route patterns, and the
 * resources are sorted. The companion object holds static state that other code reads: the flavor
 * flags and the application instance. Its cache and profile helpers reach the Dagger graph through
 * that instance, so they work only after onCreate has run.
 */
package com.zalvirex.showroom

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.zalvirex.showroom.activity.AuthenticationActivity
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.activity.CartActivityV2
import com.zalvirex.showroom.activity.CartAdvantagesActivity
import com.zalvirex.showroom.activity.ConsentsConfigurationActivity
import com.zalvirex.showroom.activity.ConsentsDisclaimerActivity
import com.zalvirex.showroom.activity.DeliveryActivity
import com.zalvirex.showroom.activity.HomeRoutingActivity
import com.zalvirex.showroom.activity.MPProductActivity
import com.zalvirex.showroom.activity.ProductActivity
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.activity.ProfileActivity
import com.zalvirex.showroom.activity.RatingActivity
import com.zalvirex.showroom.activity.SaleDetailActivity
import com.zalvirex.showroom.activity.SearchSuggestActivity
import com.zalvirex.showroom.activity.SlideshowActivity
import com.zalvirex.showroom.activity.WarrantyDetailActivity
import com.zalvirex.showroom.activity.WebViewActivity
import com.zalvirex.showroom.activity.WebViewInfoActivity
import com.zalvirex.showroom.activity.WebViewRoutingActivity
import com.zalvirex.showroom.activity.menu.AddressesActivity
import com.zalvirex.showroom.activity.menu.MyWarrantiesActivity
import com.zalvirex.showroom.appwidget.GenericWidgetProvider
import com.zalvirex.showroom.appwidget.OrdersWidgetProvider
import com.zalvirex.showroom.appwidget.SearchWidgetProvider
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.fragments.AddBirthdayBottomSheet
import com.zalvirex.showroom.fragments.BirthdayBottomSheet
import com.zalvirex.showroom.fragments.CartExpirationDialogFragment
import com.zalvirex.showroom.fragments.ConsentsDialogFragment
import com.zalvirex.showroom.fragments.DeliverySummaryBottomSheet
import com.zalvirex.showroom.fragments.DisclaimerDialog
import com.zalvirex.showroom.fragments.FilterBottomSheet
import com.zalvirex.showroom.fragments.HelpDetailBottomSheet
import com.zalvirex.showroom.fragments.ProductsSortBottomSheetV2
import com.zalvirex.showroom.fragments.PushAdvantageFragment
import com.zalvirex.showroom.fragments.RangeFilterBottomSheet
import com.zalvirex.showroom.fragments.ScreenshotBottomSheet
import com.zalvirex.showroom.fragments.SizeFilterFragmentV2
import com.zalvirex.showroom.fragments.StoryTellingBottomSheet
import com.zalvirex.showroom.tracking.AdjustWrapper
import com.zalvirex.showroom.tracking.BPWrapper
import com.zalvirex.showroom.tracking.DMPHelper
import com.zalvirex.showroom.tracking.FirebaseAnalyticsWrapper
import com.zalvirex.showroom.tracking.FirebaseCrashlyticsWrapper
import com.zalvirex.showroom.tracking.NorleNorWrapper
import com.zalvirex.showroom.tracking.GAWrapper
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.widget.BannerConditionBottomSheet
import com.zalvirex.showroom.widget.CartVPChooserBottomSheet
import com.zalvirex.showroom.widget.MessageBottomSheet
import com.zalvirex.showroom.widget.MessageBottomSheetV2
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Config
import com.cybevel.pulsar.exposed.Pulsar
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex

import net.danlew.android.joda.JodaTimeAndroid

import org.jdeferred.impl.DeferredObject

import unnamed.AccountAdvantagesRedirect
import unnamed.AccountNavFilter
import unnamed.AccountNavTermsFilter
import unnamed.AccountNotificationsNavFilter
import unnamed.AccountPersonalInfosNavFilter
import unnamed.AccountRedirect
import unnamed.AddressesRedirect
import unnamed.AdvantageAddRedirect
import unnamed.AdvantagesNavFilter
import unnamed.AlogFilter
import unnamed.ApiClient
import unnamed.AppComponent
import unnamed.AppLifecycleCallbacks
import unnamed.AppModule
import unnamed.AppStateHolder
import unnamed.ApplicationRouteFilter
import unnamed.CartDeliveryModeFilter
import unnamed.CartItemsFilter
import unnamed.CartRedirect
import unnamed.CategoriesRedirect
import unnamed.CgvRedirect
import unnamed.CloseActivityFilter
import unnamed.ConsentsConfigRedirect
import unnamed.ContactRedirect
import unnamed.CopyCodeRedirect
import unnamed.CopyRouteRedirect
import unnamed.CopyrightNavFilter
import unnamed.CopyrightRedirect
import unnamed.DaggerAppComponent
import unnamed.DeliveryModeClassicFilter
import unnamed.DeliveryModeFilter
import unnamed.DeviceCapabilities
import unnamed.DialPhoneFilter
import unnamed.Endpoints
import unnamed.ExpirationPageFilter
import unnamed.FileChooserFilter
import unnamed.FinishActivityFilter
import unnamed.GoToIdFilter
import unnamed.InfinityNavFilter
import unnamed.InfinityRedirect
import unnamed.LogoutFilter
import unnamed.MarketplaceExtraFilter
import unnamed.MarketplaceFilter
import unnamed.MarketplaceProductRedirect
import unnamed.MessageRedirect
import unnamed.MessageRouteRedirect
import unnamed.NoCacheFilter
import unnamed.NotificationSettingsFilter
import unnamed.NotificationsCenterRedirect
import unnamed.NotificationsRedirect
import unnamed.OrderRedirect
import unnamed.OrdersRedirect
import unnamed.OsSettingsRedirect
import unnamed.PasswordNavFilter
import unnamed.PasswordRedirect
import unnamed.PersonalInfoRedirect
import unnamed.ProductRouteRedirect
import unnamed.ProductsRouteRedirect
import unnamed.PublicModeFilter
import unnamed.SaldiQueryFilter
import unnamed.SaleNotificationFilter
import unnamed.SalesListRedirect
import unnamed.SearchRedirect
import unnamed.SettingsRedirectFilter
import unnamed.ShareTextFilter
import unnamed.SnackbarFilter
import unnamed.SponsorshipAccountFilter
import unnamed.SponsorshipDetailRedirect
import unnamed.SponsorshipNavFilter
import unnamed.SponsorshipRedirect
import unnamed.SrpBrowserFilter
import unnamed.UrlRedirect
import unnamed.WebViewRoutingFilter
import unnamed.WishlistRedirect
import unnamed.forEachQueryParameter
import unnamed.formatToIso
import unnamed.getPulsar
import unnamed.preferences
import unnamed.remove

/**
 * Open so it can be subclassed. The lint suppression silences the warning about an Android
 * component class that lint cannot find declared in the manifest.
 */
@SuppressLint("Registered")
open class MobileApplication : Application() {
  /**
   * Built in onCreate. Because it is lateinit, reading it earlier throws
   * UninitializedPropertyAccessException. The companion helpers cast it to the generated
   * DaggerAppComponent to reach its provider fields.
   */
  lateinit var appComponent: AppComponent
  /**
   * Taken from the component's provider in onCreate and used straight away to set the data layer,
   * register wrappers and call init.
   */
  lateinit var pulsar: Pulsar
  /**
   * Also taken from the component. The contact and webview redirects below capture it and read the
   * remote Config only when a transaction runs, not at registration time.
   */
  lateinit var settingsRepository: SettingsRepository

  /**
   * Startup order matters here: the static context and preferences come first, then the component,
   * then tracking, then the routes, global filters and patterns, and sortResources comes last.
   */
  override fun onCreate() {
    super.onCreate()
    // Registered before anything else, so every activity created afterwards goes through these
    // callbacks.
    registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    // Set early so the companion helpers, which dereference context.appComponent, find an instance
    // once onCreate has finished.
    context = this@MobileApplication
    // Both flags compare the exact flavor name. Any other flavor, such as "review", leaves both
    // false.
    isDevelopFlavor = BuildConfig.FLAVOR == "develop"
    isProductionFlavor = BuildConfig.FLAVOR == "production"

    // Lets AppCompat inflate vector drawables from resources on platform versions without native
    // vector support.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    // Exactly one of the three branches fills every Endpoints URI. Production is checked first,
    // then "review", and any other flavor (including "develop") falls to the last branch.
    if (isProductionFlavor) {
      Endpoints.baseUri = Uri.parse("https://mtandao.shop.example/")
      Endpoints.cartUri = Uri.parse("https://mtandao.shop.example/cart.svc/")
      Endpoints.clientUri = Uri.parse("https://mtandao.shop.example/client.svc/")
      Endpoints.catalogUri = Uri.parse("https://mtandao.shop.example/catalog.svc/")
      Endpoints.parametersUri = Uri.parse("https://mtandao.shop.example/parametres.svc/")
      Endpoints.statsUri = Uri.parse("https://mtandao.shop.example/stats.svc/")
      Endpoints.wapsUri = Uri.parse("https://waps.shop.example/WapsService.svc/")
      Endpoints.apiPersoUri = Uri.parse("https://apiperso.shop.example/")
      Endpoints.geoUri = Uri.parse("https://geo.shop.example/")
    } else if (BuildConfig.FLAVOR == "review") {
      Endpoints.baseUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/")
      Endpoints.cartUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/cart.svc/")
      Endpoints.clientUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/client.svc/")
      Endpoints.catalogUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/catalog.svc/")
      Endpoints.parametersUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/parametres.svc/")
      Endpoints.statsUri = Uri.parse("https://mtandao.preproduction.shop-internal.example/stats.svc/")
      Endpoints.wapsUri = Uri.parse("https://waps.preproduction.shop-internal.example/WapsService.svc/")
      Endpoints.apiPersoUri = Uri.parse("https://apiperso.shop.example/")
      Endpoints.geoUri = Uri.parse("https://geo.shop.example/")
    } else {
      // Reached for "develop" and for any flavor name not matched above.
      Endpoints.baseUri = Uri.parse("https://mtandao.prawf.shop-internal.example/")
      Endpoints.cartUri = Uri.parse("https://mtandao.prawf.shop-internal.example/cart.svc/")
      Endpoints.clientUri = Uri.parse("https://mtandao.prawf.shop-internal.example/client.svc/")
      Endpoints.catalogUri = Uri.parse("https://mtandao.prawf.shop-internal.example/catalog.svc/")
      Endpoints.parametersUri = Uri.parse("https://mtandao.prawf.shop-internal.example/parametres.svc/")
      Endpoints.statsUri = Uri.parse("https://mtandao.prawf.shop-internal.example/stats.svc/")
      Endpoints.wapsUri = Uri.parse("https://waps.prawf.shop-internal.example/WapsService.svc/")
      Endpoints.apiPersoUri = Uri.parse("https://apiperso-test.shop.example/")
      Endpoints.geoUri = Uri.parse("https://geo.prawf.shop-internal.example/")
    }

    // This must run before the remove calls below, which rely on the
    // container being initialised.
    preferences = PreferenceManager.getDefaultSharedPreferences(this)

    // AppModule receives this application as its context. This must run before pulsar and
    // settingsRepository are read just below.
    appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    (appComponent as DaggerAppComponent).let {
      pulsar = it.pulsarProvider.get()
      settingsRepository = it.settingsRepositoryProvider.get()
    }

    // Maps the build flavor to the environment label for the data layer. For example, "develop"
    // becomes "prawf", "review" becomes "preprod", and "production" is passed through unchanged.
    var flavour = BuildConfig.FLAVOR
    if (BuildConfig.FLAVOR == "develop") flavour = "prawf"
    else if (BuildConfig.FLAVOR == "review") flavour = "preprod"
    pulsar.updateDataLayer("environment", flavour)
    // Enregistrement des wrappers
    pulsar.register(
        listOf(
            FirebaseCrashlyticsWrapper(),
            NorleNorWrapper(),
            GAWrapper(),
            AdjustWrapper(this),
            FirebaseAnalyticsWrapper(),
            BPWrapper(this)
        )
    )
    // Called only after all six wrappers are registered, so init runs with the full list in place.
    pulsar.init()
    // Initialises Joda-Time's Android time-zone support once per process.
    JodaTimeAndroid.init(this)
    // These keys are removed at every cold start, so nothing stored under them survives a process
    // restart.
    remove("PREF_CART_TIME")
    remove("PREF_CART_ITEMS")
    remove("CalendarEventUris")
    // HTTP logging follows the debug flag, so release builds never enable it here.
    ApiClient.loggingEnabled = BuildConfig.DEBUG
    // DMP
    DMPHelper.init(applicationContext)

    // Routage
    // ------------------------------------------------
    val publicModeFilter = PublicModeFilter

    // Each filter instance is made once and shared by every route it is attached to below.
    val cartItemsFilter = CartItemsFilter

    // Unlike the object filters, this one is constructed with the application. It is attached only
    // to the logout route.
    val logoutFilter = LogoutFilter(this)

    val srpBrowserFilter = SrpBrowserFilter

    // copies the url's query parameters onto the transaction unless already present
    val webViewFilter = VXFilter { transaction ->
      transaction.vxPath.url.forEachQueryParameter { key, value ->
        if (transaction.getQueryString(key) == null) {
          // Only keys the transaction does not already hold are copied, so an explicit query value
          // wins. For example, with URL query a=1&b=2 and a transaction already holding a=5, a
          // stays 5 and only b=2 is added.
          transaction.addQueryString(key, value)
        }
      }
      // Applied once after the loop, so all copied parameters take effect together.
      transaction.applyQuery()
    }

    val webViewRoutingFilter = WebViewRoutingFilter

    // Handled by a filter alone, with no target screen class.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_OS_SETTINGS),
        SettingsRedirectFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_AUTHENTICATION),
        AuthenticationActivity::class.java, publicModeFilter)

    // The sales-list, categories, profile, orders and favorites routes all open
    // HomeRoutingActivity. They differ only in the R.id passed to GoToIdFilter and in whether
    // publicModeFilter is attached.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SALES_LIST),
        HomeRoutingActivity::class.java, publicModeFilter, GoToIdFilter(R.id.navigation_home)
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_CATEGORIES),
        HomeRoutingActivity::class.java, publicModeFilter, GoToIdFilter(R.id.navigation_categories)
    )

    // Only digits match the captured group. For example, the route followed by "/123" opens
    // SaleDetailActivity, while "/abc" does not match this resource.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SALES_LIST) + "/(\\d+)",
        SaleDetailActivity::class.java)

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SEARCH),
        SearchSuggestActivity::class.java)

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SEARCH_RESULT),
        ProductsActivity::class.java)

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_PICTURE_SEARCH_RESULT),
        ProductsActivity::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_PRODUCTS_SORT_V2),
      ProductsSortBottomSheetV2::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_PRODUCTS_FILTER_BOTTOM_SHEET),
      FilterBottomSheet::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_PRODUCTS_RANGE_BOTTOM_SHEET),
      RangeFilterBottomSheet::class.java
    )

    // FIXME revoir la notion de "srpApp://category/salesorders/productsIds"
    Vortex.addDefaultResource("([-\\w]+)://catalog/products/(\\d+)", ProductsActivity::class.java)

    // The product id must be numeric, as with the sale detail route.
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_PRODUCT) + "/(\\d+)",
        ProductActivity::class.java
    )

    // The id group excludes '/' and '?', so a query string is never part of it. For example,
    // "/abc-12?x=1" captures "abc-12".
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_MARKETPLACE_PRODUCT) + "/([^/\\?]+)",
        MPProductActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_SLIDESHOW),
        SlideshowActivity::class.java
    )

    Vortex.addDefaultResource(
        resources.getString(R.string.ROUTE_SRP_APP_WARRANTY_DETAIL),
        WarrantyDetailActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_SIZE_FILTER_V2),
        SizeFilterFragmentV2::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_PRODUCT_REVIEW),
      RatingActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_STORY),
        StoryTellingBottomSheet::class.java
    )

    // Many account-related routes share ProfileActivity. Each passes a different nav filter, which
    // is the only thing telling those routes apart.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_ACCOUNT),
      ProfileActivity::class.java, AccountNavFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_PROFILE),
      HomeRoutingActivity::class.java, publicModeFilter, GoToIdFilter(R.id.navigation_profile)
    )
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_PERSONAL_INFORMATIONS),
      ProfileActivity::class.java, AccountPersonalInfosNavFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_PASSWORD),
      ProfileActivity::class.java, PasswordNavFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_ADDRESSES),
        AddressesActivity::class.java
    )

    // Uses a named instance exposed by AdvantagesNavFilter rather than the class itself, as the
    // sponsorship detail route does with SponsorshipNavFilter.
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_ACCOUNT_ADVANTAGES),
        ProfileActivity::class.java, AdvantagesNavFilter.ADVANTAGES_FILTER
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_ADVANTAGE_ADD),
        PushAdvantageFragment::class.java
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS),
      ProfileActivity::class.java, NotificationSettingsFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS_CENTER),
      ProfileActivity::class.java, AccountNotificationsNavFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_WISHLIST),
      ProfileActivity::class.java, SaleNotificationFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SPONSORSHIP),
      ProfileActivity::class.java, SponsorshipAccountFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_SPONSORSHIP_DETAIL),
      ProfileActivity::class.java, SponsorshipNavFilter.SPONSORSHIP_FILTER
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_CGV),
      ProfileActivity::class.java, publicModeFilter, AccountNavTermsFilter
    )

    // Logout reuses AuthenticationActivity and adds the application-bound logoutFilter.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_LOGOUT),
      AuthenticationActivity::class.java, publicModeFilter, logoutFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_ORDERS),
      HomeRoutingActivity::class.java, GoToIdFilter(R.id.navigation_orders)
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_INFINITY),
      ProfileActivity::class.java, InfinityNavFilter
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_COPYRIGHT),
      ProfileActivity::class.java, publicModeFilter, CopyrightNavFilter
    )

    // redirects to the FAQ url of the remote config
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_CONTACT), VXRedirect { transaction ->
      val config = settingsRepository.getConfig(CachePolicy<Config>(true))
      // Forwards to the faq address from the config, passing the original transaction along with
      // its context.
      Vortex.get(config.faq).from(transaction.context, transaction)
    })

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_MY_WARRANTIES),
        MyWarrantiesActivity::class.java)

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_MY_FAVORITES),
        HomeRoutingActivity::class.java, GoToIdFilter(R.id.navigation_favorites))

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_BIRTHDAY),
        BirthdayBottomSheet::class.java)

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_ADD_BIRTHDAY),
        AddBirthdayBottomSheet::class.java
    )

    // The plain cart route uses CartActivity. The marketplace cart route further down uses
    // CartActivityV2 with MarketplaceExtraFilter.
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_CART),
        CartActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES),
        CartAdvantagesActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES_VP_CHOOSER),
        CartVPChooserBottomSheet::class.java
    )

    // DeliveryActivity is reached by four routes: cart delivery, classic delivery, delivery with a
    // numeric id, and marketplace delivery. Each differs only by the filter attached.
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_CART_DELIVERY),
        DeliveryActivity::class.java,
        CartDeliveryModeFilter
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_DELIVERY),
      DeliveryActivity::class.java,
      DeliveryModeClassicFilter
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_DELIVERY) + "/(\\d+)",
        DeliveryActivity::class.java,
        DeliveryModeFilter
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_DELIVERY_SUMMARY),
        DeliverySummaryBottomSheet::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_DISCLAIMER),
        DisclaimerDialog::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_BANNER_CONDITION),
        BannerConditionBottomSheet::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_DELIVERY_HELP),
        HelpDetailBottomSheet::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_CART_EXPIRATION_DIALOG),
        CartExpirationDialogFragment::class.java
    )
    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CATALOG_SCREENSHOT),
      ScreenshotBottomSheet::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CONSENTS_DISCLAIMER),
      ConsentsDisclaimerActivity::class.java
    )

    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CONSENTS_CONFIGURATION),
      ConsentsConfigurationActivity::class.java
    )
    // Same activity as the consents disclaimer route, and ExpirationPageFilter is the only
    // difference.
    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CONSENTS_EXPIRATION),
      ConsentsDisclaimerActivity::class.java, ExpirationPageFilter
    )
    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CONSENTS_SHOW_ALL),
      ConsentsConfigRedirect(this)
    )
    Vortex.addDefaultResource(
      getString(R.string.ROUTE_SRP_APP_CONSENTS_DECLINE),
      ConsentsDialogFragment::class.java, publicModeFilter
    )

    // publicModeFilter is given both to the UrlRedirect and to the route itself.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_WEBVIEW),
      UrlRedirect(publicModeFilter), publicModeFilter
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_MESSAGE_BOTTOM_SHEET),
        MessageBottomSheet::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_MESSAGE_BOTTOM_SHEET_V2),
        MessageBottomSheetV2::class.java
    )

    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_MESSAGE),
        MessageRouteRedirect(this), publicModeFilter)

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_WEBVIEW_SEND_FILES),
        WebViewActivity::class.java
    )
    // Same WebViewActivity as the send-files and javascript routes, and FileChooserFilter is the
    // only difference.
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_WEBVIEW_FILE_CHOOSER),
      WebViewActivity::class.java, FileChooserFilter
    )
    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_WEBVIEW_JAVASCRIPT),
        WebViewActivity::class.java
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_DIAL),
        DialPhoneFilter(this)
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_COPY),
        CopyCodeRedirect(this)
    )

    // Matches http and https URLs. The last character must come from the second class, which
    // leaves out '.', ',', '?', '!' and ':'. The same regex is registered again as a route pattern
    // further down.
    Vortex.addDefaultResource("(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;$]*[-a-zA-Z0-9+&@#/%=~_|;$]",
        WebViewRoutingActivity::class.java,
        webViewRoutingFilter, webViewFilter, srpBrowserFilter
    )

    // basic filter
    Vortex.addDefaultResource(getString(R.string.ROUTE_SRP_APP_ERROR),
      SnackbarFilter, publicModeFilter
    )

    // "close" and "back" accept any scheme made of word characters and '-'. Close goes through
    // FinishActivityFilter and back through CloseActivityFilter.
    Vortex.addDefaultResource(
        "([-\\w]+)://close",
        FinishActivityFilter, publicModeFilter
    )

    Vortex.addDefaultResource(
        "([-\\w]+)://back",
        CloseActivityFilter, publicModeFilter
    )

    // The offline page also accepts any such scheme.
    Vortex.addDefaultResource(
        "([-\\w]+)://offline",
        WebViewInfoActivity::class.java, publicModeFilter
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_MP_CART),
        CartActivityV2::class.java,
        MarketplaceExtraFilter
    )

    Vortex.addDefaultResource(
        getString(R.string.ROUTE_SRP_APP_MP_DELIVERY),
        DeliveryActivity::class.java,
        MarketplaceFilter
    )


    // The alternation lets two path names reach the same SalesListRedirect. cartItemsFilter is
    // attached only here.
    Vortex.addDefaultResource("srpv2://www.shop.example/(vente|home)",
        SalesListRedirect(this),
        publicModeFilter, cartItemsFilter
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/products",
        ProductsRouteRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/produit",
        ProductRouteRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/market/produit",
        MarketplaceProductRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/bons_achat",
        AccountAdvantagesRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/pushBA",
        AdvantageAddRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/adresses",
        AddressesRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/infos",
        PersonalInfoRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/mon_compte",
        AccountRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/notifications",
        NotificationsRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/notificationscenter",
      NotificationsCenterRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/wishlist",
      WishlistRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/cgv", CgvRedirect(this))

    Vortex.addDefaultResource("srpv2://www.shop.example/copyright", CopyrightRedirect(this))

    Vortex.addDefaultResource("srpv2://www.shop.example/aide", ContactRedirect(this))

    Vortex.addDefaultResource("srpv2://www.shop.example/mdp", PasswordRedirect(this))

    // Two path names share SponsorshipRedirect, as with the sales-list alternation above.
    Vortex.addDefaultResource("srpv2://www.shop.example/(parrainage|filleuls)",
        SponsorshipRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/detailfilleuls",
        SponsorshipDetailRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/commandes",
        OrdersRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/commande",
        OrderRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/infinity",
        InfinityRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/cart",
        CartRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/message",
        MessageRedirect(this), publicModeFilter
    )

    // opens the "url" query parameter only when its host is one of the configured external domains
    Vortex.addDefaultResource("srpv2://www.shop.example/webview", VXRedirect { transaction ->
      val config = settingsRepository.getConfig(CachePolicy<Config>(true))
      val backgroundOnboarding = config.backgroundOnboarding?.url
      val appWhitelist = config.regex
      val allowedTimeOut = config.cartNotificationsTimer?.toInt()
      val displayInfoWebPage = config.irlWapsPage?.toInt()
      val cookiesWhitelist = config.cookiesWhitelist ?: listOf()
      val externalSiteWhiteList = config.webViewLoaderWhitelist ?: listOf()
      val authorizedDomains = config.externalDomains ?: listOf()
      val baseUrl = config.privacyPolicy
      val faq = config.faq
      val subscribeInfosLink = config.subscribeInfosLink
      val isDisableInAuth = config.disableInAuth ?: false
      val disableGoogleMap = config.disableGoogleMap ?: false
      val disableDmpGeoloc = config.disableDmpGeoloc ?: false
      val internalFeatureFlags = config.featureFlags ?: mapOf()

      // The target comes only from the "url" query parameter. When it is absent, uri stays null.
      val urlQuery = transaction.getQueryString("url")
      val uri: Uri? = urlQuery?.let { Uri.parse(it) }
      // Matching is exact host equality against config.externalDomains. A missing url, an
      // unparsable host or a subdomain not listed literally all fall to the rejection branch. With
      // a null externalDomains the list is empty, so every request is rejected.
      if (authorizedDomains.contains(uri?.host)) {
        // Starts a new transaction for the target with publicModeFilter added, from the current
        // transaction's context. Unlike the contact redirect, the original transaction is not
        // passed on.
        Vortex.get(urlQuery).addFilter(publicModeFilter).from(transaction.context)
      } else {
        // Returns a promise that is already rejected, so whoever started the transaction gets a
        // failure instead of a navigation.
        DeferredObject<VXTransaction, VXError, Any>().also { deferredObject ->
          deferredObject.reject(VXError(""))
        }.promise()
      }
    }, publicModeFilter)

    Vortex.addDefaultResource("srpv2://www.shop.example/search",
        SearchRedirect(this)
    )

    // publicModeFilter is handed to the redirect and is also attached to the route.
    Vortex.addDefaultResource("srpv2://www.shop.example/settings",
        OsSettingsRedirect(this, publicModeFilter), publicModeFilter
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/copy",
        CopyRouteRedirect(this)
    )

    Vortex.addDefaultResource("srpv2://www.shop.example/categories",
        CategoriesRedirect(this)
    )

    // Uses the shared instance exposed by ShareTextFilter rather than constructing one.
    Vortex.addDefaultResource("srpv2://www.shop.example/share",
        ShareTextFilter.instance
    )

    // *************** GLOBAL FILTERS **************************
    Vortex.addGlobalFilter(SaldiQueryFilter)
    // Global filters are added after all default resources. Only ApplicationRouteFilter needs the
    // application instance.
    Vortex.addGlobalFilter(NoCacheFilter)
    Vortex.addGlobalFilter(AlogFilter)
    Vortex.addGlobalFilter(ApplicationRouteFilter(this))
    // *************** PATTERN RESOURCES ****************************
    // generic redirection for all https routes
    Vortex.createRoutePattern(
        "(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;$]*[-a-zA-Z0-9+&@#/%=~_|;$]",
        srpBrowserFilter
    )

    // Catch-all for the srpv2 scheme, using the same two character classes as the http pattern.
    Vortex.createRoutePattern("srpv2://[-a-zA-Z0-9+&@#/%?=~_|!:,.;$]*[-a-zA-Z0-9+&@#/%=~_|;$]")

    Vortex.createRoutePattern("(srp-app)://([\\w]+)")
    Vortex.createRoutePattern("(srp-app)://([\\w]+)/(\\d+)")
    Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)")
    Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/(\\d+)")
    Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/([\\w]+)")
    Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/([\\w]+)/([^/\\?]+)")

    // Runs after every resource and pattern is registered. Anything registered after this call is
    // not covered by this sort.
    Vortex.sortResources()

    // Refreshes both home-screen widgets at each process start.
    GenericWidgetProvider.update(this, OrdersWidgetProvider::class.java)
    GenericWidgetProvider.update(this, SearchWidgetProvider::class.java)

    // Notification channels (API 26+)
    if (DeviceCapabilities.isOreoOrAbove()) {
      // The runtime check keeps this call on API 26 and above, which the @RequiresApi annotation
      // on the method demands.
      createDeviceChannels()
    }
    // Called last in onCreate, after all tracking setup above.
    SDKTracker.disableTrackers(true)
  }

  /**
   * Lint uses this annotation to reject calls that are not guarded by an API 26 check.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun createDeviceChannels() {
    // If the system service is unavailable, the let block is skipped and no channel is created.
    ContextCompat.getSystemService(this, NotificationManager::class.java)?.let { notificationManager ->
      listOf(
        NotificationChannel("notification_channel_cart_expiration", getString(R.string.cart_expiration_channel_label), NotificationManager.IMPORTANCE_DEFAULT),
        NotificationChannel("notification_channel_favorite", getString(R.string.favorite_channel_label), NotificationManager.IMPORTANCE_DEFAULT)
      ).apply {
        forEach {
          // Badges are enabled on both channels before creation. Repeating creation with the same
          // ids at every start is allowed by the platform, which keeps existing channels and may
          // update their names.
          it.setShowBadge(true)
        }
        // Both channels are created in a single call with IMPORTANCE_DEFAULT.
        notificationManager.createNotificationChannels(this)
      }
    }
  }

  /**
   * Process-wide state. The helpers here need onCreate to have set context and appComponent.
   */
  companion object {
    @JvmStatic
    var isDevelopFlavor = false

    @JvmStatic
    var isProductionFlavor = false

    @JvmStatic
    var isForeground = false

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var context: MobileApplication

    /**
     * Clears the client, profile, settings and cart repository caches, then the sale-related ones.
     * A fresh provider get() call is made for each repository.
     */
    fun clearCache() {
      (context.appComponent as DaggerAppComponent).clientRepositoryProvider.get().clearCache()
      (context.appComponent as DaggerAppComponent).profileRepositoryProvider.get().clearCache()
      (context.appComponent as DaggerAppComponent).settingsRepositoryProvider.get().clearCache()
      (context.appComponent as DaggerAppComponent).cartRepositoryProvider.get().clearCache()
      // Kept separate so sale-related caches (catalog, waps, sales) can also be dropped alone.
      clearSaleCache()
    }

    fun clearSaleCache() {
      (context.appComponent as DaggerAppComponent).catalogRepositoryProvider.get().clearCache()
      (context.appComponent as DaggerAppComponent).wapsRepositoryProvider.get().clearCache()
      (context.appComponent as DaggerAppComponent).salesRepositoryProvider.get().clearCache()
    }

    /**
     * Sends the current profile to DMPHelper. It does nothing when AppStateHolder has no current
     * connect view model.
     */
    fun trackProfileUpdate() {
      AppStateHolder.currentConnectViewModel()?.let {
        try {
          val dateOfBirth = it.dateOfBirth
          // An empty date becomes null, and a null date makes !! throw, which the catch below
          // reports. For example, "" leads to a dob of null and a dobAsIso of "".
          val dob: String? = if (dateOfBirth!!.isNotEmpty()) dateOfBirth else null
          // A non-empty value is passed to formatToIso with the pattern string. A missing value
          // becomes the empty string, never null.
          val dobAsIso = dob?.let { formatToIso(it, "yyyy-MM-dd HH:mm:ss") } ?: ""

          val recinscValue = it.getAnalyticValue("recinsc")
          // Same rule as the birth date. An empty analytic value gives "", and a null one throws
          // and lands in the catch.
          val recinsc: String? = if (recinscValue!!.isNotEmpty()) {
            recinscValue
          } else {
            null
          }
          val recinscAsIso = recinsc?.let { formatToIso(it, "yyyy-MM-dd HH:mm:ss") } ?: ""

          val reccomValue = it.getAnalyticValue("reccom")
          // Same handling for the "reccom" analytic value.
          val reccom: String? = if (reccomValue!!.isNotEmpty()) {
            reccomValue
          } else {
            null
          }
          val reccomAsIso = reccom?.let { formatToIso(it, "yyyy-MM-dd HH:mm:ss") } ?: ""
          // Arguments are positional, so their order must match updateProfile's parameter list.
          // The last two are fixed string literals, not profile values.
          DMPHelper.updateProfile(
            it.clientNum,
            it.consentBinary,
            getVersionCode(),
            it.firstName,
            it.lastName,
            it.email,
            dobAsIso,
            it.getAnalyticValue("ach"),
            it.getAnalyticValue("sexe"),
            it.getAnalyticValue("PMG"),
            it.getAnalyticValue("clientinfinity"),
            it.getAnalyticValue("zipcode"),
            it.getAnalyticValue("phone"),
            it.getAnalyticValue("sexe"),
            recinscAsIso,
            it.getAnalyticValue("ca12M"),
            reccomAsIso,
            it.getAnalyticValue("catotal"),
            it.getAnalyticValue("nbco"),
            it.getAnalyticValue("nbCommand12M"),
            "13.18.0",
            "my_account_other"
          )
        } catch (error: Exception) {
          // Any exception in the block, including one from !! or formatToIso, is reported through
          // Pulsar's crash call, and no profile update is sent.
          getPulsar().crash(error)
        }
      }
    }
  }
}
