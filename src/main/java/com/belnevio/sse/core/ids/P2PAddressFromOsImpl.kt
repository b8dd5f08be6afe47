package com.belnevio.sse.core.ids

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal object P2PAddressFromOsImpl: IDeviceId {
    private var cachedId: String? = null
    private const val STORAGE_KEY = "a_p2pOS"

    /**
     * Reads the P2P address from the OS.
     *
     * Wifi P2P Address
     * Note: this is only available on Android 28 or older.
     *
     * This method requires three permissions to run. We're only getting
     * the p2p device address.
     * This method blocks for up to one second and should NOT be called on the main thread.
     */
    private fun readP2PAddress(ctx: Context): String? {
        var p2pAddress: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This method only works on Android P(28) and older.
            return null
        }

        // place into a list of permissions.
        val permissions = listOf<String>(
            // Required for getting P2P address.
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (ctx.permissionsGranted(permissions)) {
            // The receiver is run on its own handler thread. To acquire the P2P Address
            // we have to listen to an intent delivered through that thread's message queue.
            val handlerThread = HandlerThread(UUID.randomUUID().toString())
            // The thread must be started before its looper is read, because an unstarted
            // HandlerThread has no looper.
            handlerThread.start()
            val handler = Handler(handlerThread.looper)
            try {
                val latch = CountDownLatch(1)
                // Now grab a hold of the WifiP2PManager and register the intent receiver,
                // which is fired on the handlerThread.
                val p2pManager =
                    ctx.getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager ?: return null
                val channel = p2pManager.initialize(ctx, ctx.mainLooper, null)
                // intents we require.
                val intentFilter = IntentFilter()
                // The intent we want.
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                // This intent is present as well.
                intentFilter.addAction(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                // This special receiver will listen for the intent,
                // acquire the data and then release the latch.
                val macReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        if (intent?.action == WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION) {
                            try {
                                @Suppress("DEPRECATION")
                                val device: WifiP2pDevice? =
                                    intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                                p2pAddress = device?.deviceAddress
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    // Channel.close() exists only from API 27, so on older
                                    // versions the channel is left open.
                                    channel.close()
                                }
                            } catch (e: Exception) {
                                e.bio()
                            } finally {
                                // Counting down in finally releases the waiting caller even when
                                // reading the extra throws, so it does not sit out the full
                                // second.
                                latch.countDown()
                            }
                        }
                    }
                }

                // register the special receiver to wait for our wondrous MAC.
                ctx.registerReceiver(macReceiver, intentFilter, null, handler)
                // This thread will block for up to 1 second for the above to complete
                // and then unblock.
                try {
                    // Waits at most one second and ignores whether the latch was released; on
                    // timeout p2pAddress is still null, so the method returns null.
                    latch.await(1, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.bio()
                }
                try {
                    // The receiver is unregistered whether or not the broadcast arrived.
                    ctx.unregisterReceiver(macReceiver)
                } catch (e: Exception) {
                    e.bio()
                }
            } catch (e: Exception) {
                e.bio()
            } finally {
                // we are done with this thread.
                try {
                    // Runs on every path, including the early return when the P2P service is
                    // missing, so the handler thread never outlives the call.
                    handlerThread.quit()
                } catch (e: Exception) {
                    e.bio()
                }
            }
        }

        return p2pAddress
    }

    override val storageKey: String
        get() = STORAGE_KEY

    /**
     * Returns "" when no address could be read (API 29+, missing permissions or timeout). cachedId
     * changes only on success, so a failed read keeps any earlier value.
     */
    override fun id(): String {
        readP2PAddress(MMECore.instance.appContext)?.let { address ->
            cachedId = address
            return address
        }
        return ""
    }

    /**
     * The OS is read only while nothing is cached; once an address is stored it is returned
     * without reading again.
     */
    override fun idFromCache(): String {
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        return cachedId ?: idOrNull()
    }

    /**
     * Same read as id(), but gives null instead of "" when no address is available.
     */
    override fun idOrNull(): String? {
        readP2PAddress(MMECore.instance.appContext)?.let { address ->
            cachedId = address
            return address
        }
        return null
    }
}
