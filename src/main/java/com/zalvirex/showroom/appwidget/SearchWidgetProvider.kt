/*
 * Runs a single-purpose widget that draws a search bar and icon, where each update sets a tap
 * action that starts WidgetEventHandler with the search route as its data.
 */
package com.zalvirex.showroom.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.zalvirex.showroom.R

class SearchWidgetProvider : GenericWidgetProvider() {
  private val searchLayoutId = R.layout.widget_search

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray
  ) {
    for (appWidgetId in appWidgetIds) {
      val intent = Intent(context, WidgetEventHandler::class.java).apply {
        action = "ID_WIDGET_SEARCH"
        // The click-id extra carries the layout resource id rather than a view id.
        putExtra("com.zalvirex.showroom.EXTRA_WIDGET_BUTTON_CLICK_ID", R.layout.widget_search)
        data = Uri.parse(context.getString(R.string.ROUTE_SRP_APP_SEARCH))
      }
      // All widget ids get identical intents, so they resolve to one shared PendingIntent.
      val clickIntent = PendingIntent.getActivity(context, 0, intent, 0)

      val rv = RemoteViews(context.packageName, searchLayoutId).apply {
        setOnClickPendingIntent(R.id.searchBar, clickIntent)
        setImageViewResource(R.id.searchIcon, R.drawable.ic_search_drawable)
      }

      appWidgetManager.updateAppWidget(appWidgetId, rv)
    }
  }

  companion object
}
