package com.belnevio.sse.datacollection.snapshots

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.GrantedPermissionsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.PermissionModel

/** The permissions the app asks for, and which are granted. */
internal object GrantedPermissionsSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.GRANTED_PERMISSIONS

    override fun capture(): ModelListWrapper<GrantedPermissionsModel> {
        val context = MMECore.instance.appContext
        val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val permissions = info.requestedPermissions.orEmpty().map {
            PermissionModel(it, context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED)
        }
        return ModelListWrapper(listOf(GrantedPermissionsModel(Build.VERSION.SDK_INT, permissions)))
    }
}
