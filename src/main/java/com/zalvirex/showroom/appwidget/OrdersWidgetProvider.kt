/*
 * Runs a home-screen widget that shows an orders list, a daily-sales badge, an optional search
 * entry and an error line. onUpdate builds the full layout for each widget id: button click
 * intents, button images, the list adapter and the list-item click template. It then asks the view
 * model for daily sales and remote config. Results come back through the companion helpers, which
 * broadcast action intents to this same provider. onReceive turns each action into a partial
 * RemoteViews update, either for one widget id carried in the intent or for every id of this
 * provider. The update alarm is rescheduled on every onUpdate and stopped in onDisabled.
 */
package com.zalvirex.showroom.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.HomeRoutingActivity
import com.cybevel.core.api.models.DailySales
import com.cybevel.core.common.models.SRPError
import unnamed.AppUtils
import unnamed.RemoteConfig
import unnamed.WidgetActionButton
import unnamed.WidgetViewModelOwner

class OrdersWidgetProvider : GenericWidgetProvider() {
  /**
   * Lazy, so it is only built when onUpdate requests daily sales; the actions handled in onReceive
   * never touch it.
   */
  private val viewModel: WidgetViewModelOwner by lazy { WidgetViewModelOwner() }

  /**
   * Every RemoteViews here, whether full or partial, inflates this same layout, so view ids from
   * different updates refer to the same widget views.
   */
  private val ordersLayoutId = R.layout.widget_orders

  override fun onDisabled(
    context: Context
  ) {
    // Stopping the alarm before super runs means no further update broadcasts are scheduled once
    // the last widget instance is removed.
    stopUpdateAlarm(context)
    super.onDisabled(context)
  }

  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    // With no context nothing can be resolved, so even super.onReceive is skipped.
    if (context == null) return
    val appWidgetManager = AppWidgetManager.getInstance(context)
    // These are all ids of this provider, used by the actions that address every widget at once
    // (update, daily sales, error for all, search toggle).
    val appWidgetIds = appWidgetManager.getAppWidgetIds(
      ComponentName(context.applicationContext, OrdersWidgetProvider::class.java)
    )
    val action = intent?.action

    // A null or unknown action matches no branch, and every case still falls through to
    // super.onReceive below.
    if (intent != null && action != null) {
      when (action) {
        "com.zalvirex.showroom.INTENT_WIDGET_UPDATE" -> {
          onUpdate(context, appWidgetManager, appWidgetIds)
        }
        "com.zalvirex.showroom.INTENT_SHOW_DAILY_SALES" -> {
          val dailySales =
            intent.getSerializableExtra("com.zalvirex.showroom.EXTRA_DAILY_SALES") as? DailySales

          val remoteView = RemoteViews(context.packageName, ordersLayoutId).apply {
            // A missing extra or a failed cast gives 0, which hides the badge.
            val nbDailySales = dailySales?.nbDailySales ?: 0
            if (nbDailySales <= 0) {
              setViewVisibility(R.id.nbDailySales, View.GONE)
            } else {
              // Worked values: 7 shows "7", 99 shows "99", 150 shows "99+".
              val nbDailySalesNumber = if (nbDailySales > 99) "99+" else "$nbDailySales"
              setTextViewText(R.id.nbDailySales, nbDailySalesNumber)
              setViewVisibility(R.id.nbDailySales, View.VISIBLE)
            }
          }

          // A partial update changes only the badge views and keeps the click intents and adapter
          // that onUpdate set.
          appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteView)
        }
        "com.zalvirex.showroom.INTENT_HIDE_ERROR" -> {
          // The id comes from the extra that sendAction always adds; it is INVALID_APPWIDGET_ID
          // when the caller's intent had none.
          val appWidgetId = getAppWidgetIdFromIntent(intent)

          val remoteView = RemoteViews(context.packageName, ordersLayoutId).apply {
            setViewVisibility(R.id.errorText, View.GONE)
          }

          appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteView)
        }
        "com.zalvirex.showroom.INTENT_SHOW_ERROR" -> {
          val error = intent.getStringExtra("com.zalvirex.showroom.EXTRA_WIDGET_ERROR_MESSAGE")
          val appWidgetId = getAppWidgetIdFromIntent(intent)

          val remoteView = RemoteViews(context.packageName, ordersLayoutId).apply {
            setTextViewText(R.id.errorText, error)
            setViewVisibility(R.id.errorText, View.VISIBLE)
          }

          appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteView)
        }
        "com.zalvirex.showroom.INTENT_SHOW_ERROR_FOR_ALL" -> {
          val error = intent.getStringExtra("com.zalvirex.showroom.EXTRA_WIDGET_ERROR_MESSAGE")

          val remoteView = RemoteViews(context.packageName, ordersLayoutId).apply {
            setTextViewText(R.id.errorText, error)
            setViewVisibility(R.id.errorText, View.VISIBLE)
          }

          appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteView)
        }
        "com.zalvirex.showroom.INTENT_WIDGET_SHOW_SEARCH" -> {
          // The default of false hides the search row when the extra is absent.
          val shouldShowSearch = intent.getBooleanExtra("com.zalvirex.showroom.EXTRA_WIDGET_SHOW_SEARCH", false)

          val remoteView = RemoteViews(context.packageName, ordersLayoutId).apply {
            setViewVisibility(R.id.searchLayout, if (shouldShowSearch) View.VISIBLE else View.GONE)
          }

          appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteView)
        }
        "com.zalvirex.showroom.INTENT_ORDER_ITEM_CLICKED" -> {
          // The route extra is expected to arrive merged into the list template set in onUpdate;
          // without it a click does nothing.
          val route = intent.getStringExtra("com.zalvirex.showroom.EXTRA_ORDER_ACTION")
          if (route != null) {
            val activityIntent = Intent(context, HomeRoutingActivity::class.java)
            activityIntent.data = Uri.parse(route)
            PendingIntent.getActivity(context, 0, activityIntent, 0).send()
          }
        }
      }
    }
    super.onReceive(context, intent)
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray
  ) {
    // Rescheduling on every update makes the 30-minute period count from the latest refresh.
    resetUpdateAlarm(context)

    for (appWidgetId in appWidgetIds) {
      val remoteView = RemoteViews(context.packageName, ordersLayoutId)

      /** ON CLICK LISTENERS */
      listOf(
        WidgetActionButton(
          R.id.titleBar,
          "ID_TITLE_BAR",
          Uri.parse(context.getString(R.string.ROUTE_SRP_APP_SALES_LIST))
        ),
        WidgetActionButton(
          R.id.newReleasesLayout,
          "ID_WHATS_NEW_LAYOUT",
          Uri
            .parse(context.getString(R.string.ROUTE_SRP_APP_SALES_LIST))
            .buildUpon()
            .appendQueryParameter("univerid", "0")
            .appendQueryParameter("filterid", "1") //Filter New Releases
            .build()
        ),
        WidgetActionButton(
          R.id.searchLayout,
          "ID_SEARCH_LAYOUT",
          Uri.parse(context.getString(R.string.ROUTE_SRP_APP_SEARCH))
        ),
        WidgetActionButton(
          R.id.myOrdersLayout,
          "ID_MY_ORDERS_LAYOUT",
          Uri.parse(context.getString(R.string.ROUTE_SRP_APP_ORDERS))
        ),
        WidgetActionButton(
          R.id.viewAllOrdersButton,
          "ID_VIEW_ALL_ORDERS_LAYOUT",
          Uri.parse(context.getString(R.string.ROUTE_SRP_APP_ORDERS))
        ),
        WidgetActionButton(
          R.id.errorText,
          "ID_ERROR_TEXT",
          redirectRoute = null
        )
      ).forEach { buttonItem ->
        val intent = Intent(context, WidgetEventHandler::class.java).apply {
          // The view id lets the handler tell which button was pressed, and the action string
          // differs for each button.
          putExtra("com.zalvirex.showroom.EXTRA_WIDGET_BUTTON_CLICK_ID", buttonItem.resId)
          action = buttonItem.action
          // The error text has no route, so its intent carries no data.
          buttonItem.redirectRoute?.let { data = it }
        }
        // Request code 0 and flags 0 are shared by all buttons, but PendingIntent identity
        // compares action and data, not extras, so the distinct action strings keep each button's
        // intent separate.
        val clickIntent = PendingIntent.getActivity(context, 0, intent, 0)
        remoteView.setOnClickPendingIntent(buttonItem.resId, clickIntent)
      }

      /** BUTTONS IMAGES DRAWABLES */
      mapOf(
        R.id.newReleasesButton to R.drawable.ic_widget_whats_new,
        R.id.searchButton to R.drawable.ic_widget_search,
        R.id.myOrdersButton to R.drawable.ic_widget_my_orders
      ).forEach { buttonItem ->
        val (buttonId, drawableResId) = buttonItem
        remoteView.setImageViewResource(buttonId, drawableResId)
      }

      /** ORDERS LIST VIEW */
      val adapterIntent =
        Intent(context, OrdersWidgetListService::class.java).apply {
          // Passing the widget id lets the list service build data for this widget only.
          putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
          // toUri folds the extras, including the widget id, into the data URI. Widgets 5 and 7
          // therefore get intents that differ by data and do not share one adapter.
          data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
      remoteView.setRemoteAdapter(R.id.ordersList, adapterIntent)

      /** ORDERS LIST VIEW - ON CLICK LISTENER */
      val intentTemplate = Intent(context, OrdersWidgetProvider::class.java).apply {
        action = "com.zalvirex.showroom.INTENT_ORDER_ITEM_CLICKED"
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The same data trick keeps each widget's template separate. Without it, request code 0
        // and FLAG_UPDATE_CURRENT would overwrite one template shared by all widgets.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
      }

      val orderPendingIntentTemplate = PendingIntent.getBroadcast(
        context,
        0,
        intentTemplate,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
      // List items supply fill-in intents that are merged into this template and broadcast back
      // here as INTENT_ORDER_ITEM_CLICKED.
      remoteView.setPendingIntentTemplate(R.id.ordersList, orderPendingIntentTemplate)

      /** HIDE LOADING VIEW */
      remoteView.setViewVisibility(R.id.loadingView, View.GONE)

      /** UPDATE LAYOUT */
      appWidgetManager.updateAppWidget(appWidgetId, RemoteViews(context.packageName, R.layout.activity_empty_for_fragment))
      // This full update replaces the whole view for this id; later partial updates layer the
      // badge, error and search state on top of it.
      appWidgetManager.updateAppWidget(appWidgetId, remoteView)
      // This makes the list's remote adapter reload its data for this widget.
      appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ordersList)
    }

    /** LOAD DAILY SALES TO UPDATE WIDGET DATA */
    viewModel.getDailySales(
      onSuccess = { data ->
        showDailySales(context, data.dailySales)
        showConfig(context, data.config)
      },
      onError = { error ->
        showError(context, error = error)
      }
    )
  }

  companion object {
    /**
     * Returns INVALID_APPWIDGET_ID when the intent carries no id.
     */
    private fun getAppWidgetIdFromIntent(intent: Intent): Int {
      return intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    private fun resetUpdateAlarm(
      context: Context
    ) {
      val updateIntent = GenericWidgetProvider.updateIntent(context, OrdersWidgetProvider::class.java)
      // Locking on the shared base class object serializes alarm resets from every provider in
      // this process.
      synchronized(GenericWidgetProvider::class.java) {
        GenericWidgetProvider.resetUpdateAlarm(
          context,
          updateIntent,
          OrdersWidgetProvider::class.java,
          1800000 // 30 minutes
        )
      }
    }

    private fun sendAction(
      context: Context,
      action: String,
      intent: Intent? = null,
      params: Intent.() -> Unit = { }
    ) {
      // With no source intent the id is invalid; in that case the action itself decides which
      // widgets are targeted.
      val id = intent?.let { getAppWidgetIdFromIntent(it) } ?: AppWidgetManager.INVALID_APPWIDGET_ID
      val intentMsg = Intent(context.applicationContext, OrdersWidgetProvider::class.java).apply {
        this.action = action
        // params runs before the id is added, so any EXTRA_APPWIDGET_ID it sets is overwritten by
        // the id computed above.
        this.params()
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
      }

      context.sendBroadcast(intentMsg)
    }

    private fun stopUpdateAlarm(
      context: Context
    ) {
      GenericWidgetProvider.stopUpdateAlarm(
        context,
        GenericWidgetProvider.updateIntent(context, OrdersWidgetProvider::class.java)
      )
    }

    /**
     * This goes through onReceive, which calls onUpdate for all ids of this provider.
     */
    @JvmStatic fun refreshWidget(context: Context) {
      sendAction(context, "com.zalvirex.showroom.INTENT_WIDGET_UPDATE")
    }

    /** ACTIONS TO UPDATE VIEW */
    fun showError(
      context: Context,
      intent: Intent? = null,
      error: SRPError
    ) {
      // Example: the error callback in onUpdate passes no intent, so the message goes to every
      // widget as INTENT_SHOW_ERROR_FOR_ALL.
      sendAction(
        context,
        action = if (intent != null) "com.zalvirex.showroom.INTENT_SHOW_ERROR" else "com.zalvirex.showroom.INTENT_SHOW_ERROR_FOR_ALL",
        intent
      ) { putExtra("com.zalvirex.showroom.EXTRA_WIDGET_ERROR_MESSAGE", error.message) }
    }

    fun hideError(
      context: Context,
      intent: Intent
    ) {
      // An intent is required here because hiding targets the single widget id it carries.
      sendAction(context, "com.zalvirex.showroom.INTENT_HIDE_ERROR", intent)
    }

    fun showDailySales(
      context: Context,
      dailySales: DailySales
    ) {
      // onReceive reads this back with getSerializableExtra and a safe cast to DailySales.
      sendAction(context, "com.zalvirex.showroom.INTENT_SHOW_DAILY_SALES") {
        putExtra("com.zalvirex.showroom.EXTRA_DAILY_SALES", dailySales)
      }
    }

    fun showConfig(context: Context, config: RemoteConfig) {
      // Search is shown only when the user is logged in and either feature flag is on, with both
      // flags defaulting to false. Example: logged in with only hassearchv2 on shows it; logged
      // out hides it whatever the flags say.
      sendAction(context, "com.zalvirex.showroom.INTENT_WIDGET_SHOW_SEARCH") {
        putExtra(
          "com.zalvirex.showroom.EXTRA_WIDGET_SHOW_SEARCH",
          AppUtils.isLoggedIn() &&
            (config.isFeatureEnabled("hassearchv1", false) || config.isFeatureEnabled("hassearchv2", false))
        )
      }
    }
  }
}
