/*
 * Shows the user's notification messages in a swipeable list and switches to an empty-state panel
 * when there are none. onCreateView inflates the binding. onViewCreated wires the adapter, a
 * left-swipe delete helper and observers for progress, errors and messages, and only then calls
 * getMessages. The adapter's callbacks mark a message as read and open its link through Vortex
 * when it has one. Every method reaches the views through the shared binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.graphics.Canvas
import unnamed.SnackbarUtils.showSnackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.NotificationsCenterAdapter
import com.zalvirex.showroom.androidviewmodels.NotificationsCenterAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex
import unnamed.ActionBarUtils
import unnamed.BaseFragment
import unnamed.NotificationCenterBinding
import unnamed.SnackbarUtils
import unnamed.ToastHelper
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setupActionBar

class NotificationsCenterFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! in this class throws if it
     * runs outside that window.
     */
    var binding: NotificationCenterBinding? = null
    private val viewModel by viewModels<NotificationsCenterAndroidViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationCenterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        // Detaching the adapter and dropping the binding keep the adapter and observers from holding a destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tag is applied again each time the screen comes back to the
        // foreground.
        getPulsar().tag("FIREBASE_ACCOUNT_NOTIFICATIONS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        SDKTracker.analyticsTracker(getString(R.string.ga_account_notification_center))
        setupActionBar(binding.toolbar) {
            ActionBarUtils.setActionBarOptions(this, true, false)
        }

        // List
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = messagesAdapter

        // The swipe passes the row's adapter index. For example, swiping the third row gives 2:
        // the message at index 2 goes to deleteMessage and is then removed from the adapter's
        // list.
        ItemTouchHelper(SwipeCallback(onSwipedAction = {
            viewModel.deleteMessage(messagesAdapter.messages[it])
            messagesAdapter.apply {
                notifyItemRemoved(it)
                messages.removeAt(it)
            }
        })).attachToRecyclerView(binding.recyclerView)

        // Listen to connections
        viewModel.progress.observeLatest(viewLifecycleOwner, ::notifyActivity)
        viewModel.error.observeWithSource(viewLifecycleOwner) {
            this@NotificationsCenterFragment.binding!!.root.showSnackbar(it.message())
        }

        // Observe notifications
        viewModel.messages.observeLatest(viewLifecycleOwner) {
            if (it.messages.isEmpty()) {
                // disabled is true only when no item in any section has both isPush and optedIn,
                // and no subitem has both push and optin. An item with isPush true but optedIn
                // false and no subitems leaves it true, so the notifications-off panel is shown.
                // No sections at all also gives true.
                val disabled = !it.settings.sections.any { it.items.any { it.isPush && it.optedIn } || it.items.any { it.subitems.any { it.push && it.optin } } }
                if (disabled) {
                    showEmptyState(
                            text = getString(R.string.notification_center_text_notifications_off),
                            buttonText = getString(R.string.notification_center_button_notifications_off),
                            route = getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS)
                    )
                } else {
                    showEmptyState(
                            text = getString(R.string.notification_center_text_no_notification),
                            buttonText = getString(R.string.notification_center_button_no_notification),
                            route = getString(R.string.ROUTE_SRP_APP_SALES_LIST)
                    )
                }
            } else {
                // A non-empty list undoes any earlier showEmptyState by showing content again and
                // hiding the empty panel.
                this@NotificationsCenterFragment.binding!!.content.visibility = View.VISIBLE
                this@NotificationsCenterFragment.binding!!.noNotification.visibility = View.GONE

                // The list is copied into a mutable list because the swipe handler removes entries
                // from the adapter's own list. notifyDataSetChanged then rebinds every row.
                messagesAdapter.messages = it.messages.toMutableList()
                messagesAdapter.notifyDataSetChanged()
            }
        }
        viewModel.getMessages()
    }

    /**
     * Built with the fragment, before any view exists. Its lambdas read viewModel and context only
     * when they are invoked. The first lambda reports the message as read to the view model. The
     * second opens a non-null, non-empty openingUrl and hands the result to
     * ToastHelper.showOnFailure. It then sets read locally whether or not there was a link.
     */
    private val messagesAdapter: NotificationsCenterAdapter = NotificationsCenterAdapter(this, {
        viewModel.markMessageAsRead(it)
    }, {
        it.openingUrl?.let { link ->
            if (link.isNotEmpty()) {
                ToastHelper.showOnFailure(context, Vortex.from(Vortex.get(link), this).done(VxTransactionHandler))
            }
        }

        it.read = true
    })

    /**
     * Drag directions of 0 and a swipe direction of LEFT allow only left swipes, and onMove
     * returns false so rows never reorder. The draw, select and clear hooks apply the default UI
     * to rootLayout of a MessageViewHolder, so only that inner view moves. Any other holder type
     * gets nothing.
     */
    class SwipeCallback(private val onSwipedAction: (Int) -> Unit) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwipedAction.invoke(viewHolder.bindingAdapterPosition)
        override fun onChildDraw(c: Canvas,
                                 recyclerView: RecyclerView,
                                 viewHolder: RecyclerView.ViewHolder,
                                 dX: Float,
                                 dY: Float,
                                 actionState: Int,
                                 isCurrentlyActive: kotlin.Boolean) {
            (viewHolder as? NotificationsCenterAdapter.MessageViewHolder)?.binding?.rootLayout?.let {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                        c, recyclerView, it, dX, dY,
                        actionState, isCurrentlyActive)
            }
        }

        override fun onChildDrawOver(c: Canvas,
                                     recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?, dX: Float, dY: Float,
                                     actionState: Int, isCurrentlyActive: kotlin.Boolean) {
            (holder as? NotificationsCenterAdapter.MessageViewHolder)?.binding?.rootLayout?.let {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, it, dX, dY, actionState, isCurrentlyActive)
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            (viewHolder as? NotificationsCenterAdapter.MessageViewHolder)?.binding?.rootLayout?.let {
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(it)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as? NotificationsCenterAdapter.MessageViewHolder)?.binding?.rootLayout?.let {
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(it)
            }
        }
    }

    /**
     * The text is hidden when it is empty. The button is hidden when its label or the route is
     * empty, so buttonText "Open" with route "" gives GONE. A click sends the route to
     * clickButtonAction. The content area is then swapped for the empty panel.
     */
    fun showEmptyState(text: String, buttonText: String, route: String) = binding!!.run {
        noNotificationText.text = text
        noNotificationButton.text = buttonText
        noNotificationText.visibility = if (text.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        noNotificationButton.visibility = if (buttonText.isEmpty() || route.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        noNotificationButton.setOnClickListener {
            viewModel.clickButtonAction(route)
        }

        content.visibility = View.GONE
        noNotification.visibility = View.VISIBLE
    }

    override fun notifyActivity(activeConnectionCount: Int) {
        super.notifyActivity(activeConnectionCount)
        // Any count above 0 shows the progress bar, so 2 shows it and 0 hides it.
        binding!!.progressBar.visibility = if (activeConnectionCount > DEFAULT_VALUE) View.VISIBLE else View.GONE
    }

    /**
     * DEFAULT_VALUE is the connection-count threshold used by notifyActivity.
     */
    private companion object Defs {
        const val DEFAULT_VALUE = 0
    }
}
