package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.BluetoothInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted
import com.belnevio.sse.ext.toInBoolean

internal object BluetoothSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.BLUETOOTH_INFO

    /**
     * Lint cannot see the permissionsGranted check below, so its warning is suppressed here.
     */
    @SuppressLint("MissingPermission")
    override fun capture(): ModelListWrapper<BluetoothInfoModel> {
        // The list ends with zero or one entry. It stays empty when a permission is missing, the
        // device has no adapter, or a read throws.
        val dataList = mutableListOf<BluetoothInfoModel>()
        val context: Context = MMECore.instance.appContext
        // Both BLUETOOTH and BLUETOOTH_ADMIN must be granted before the adapter is touched.
        context.permissionsGranted(
            listOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        ).also { permsGranted ->
            if (permsGranted) {
                // The model is added only after every property is read. If any read throws, it is
                // passed to bio() and nothing is added.
                try {
                    BluetoothAdapter.getDefaultAdapter()?.let { bt ->
                        dataList.add(
                            BluetoothInfoModel(
                                name = bt.name,
                                state = getState(bt.state),
                                scanMode = getScanMode(bt.scanMode),
                                isEnabled = bt.isEnabled.toInBoolean(),
                                isDiscovering = bt.isDiscovering.toInBoolean(),
                                pairedDevices = bt.bondedDevices.toString(),
                                discoverability = android.provider.Settings.System.getString(
                                    context.contentResolver,
                                    "bluetooth_discoverability"
                                ),
                                discoverableTimeout = android.provider.Settings.System.getString(
                                    context.contentResolver,
                                    "bluetooth_discoverability_timeout"
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.bio()
                }
            }
        }
        return ModelListWrapper(model = dataList)
    }

    private fun getState(state: Int) = when (state) {
        BluetoothAdapter.STATE_CONNECTED -> "CONNECTED"
        BluetoothAdapter.STATE_CONNECTING -> "CONNECTING"
        BluetoothAdapter.STATE_DISCONNECTED -> "DISCONNECTED"
        BluetoothAdapter.STATE_DISCONNECTING -> "DISCONNECTING"
        BluetoothAdapter.STATE_OFF -> "OFF"
        BluetoothAdapter.STATE_ON -> "ON"
        BluetoothAdapter.STATE_TURNING_OFF -> "TURNING OFF"
        BluetoothAdapter.STATE_TURNING_ON -> "TURNING ON"
        else -> "OTHER"
    }

    private fun getScanMode(scanMode: Int) = when (scanMode) {
        BluetoothAdapter.SCAN_MODE_CONNECTABLE -> "CONNECTABLE"
        BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE -> "CONNECTABLE_DISCOVERABLE"
        BluetoothAdapter.SCAN_MODE_NONE -> "NONE"
        else -> "OTHER"
    }
}
