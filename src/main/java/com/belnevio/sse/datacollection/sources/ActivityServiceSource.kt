/*
 * Looks up the system ActivityManager once, when the object is initialized, and serves running
 * tasks or running app processes from it as data source values. getOrNull picks the query by the
 * requested ActivityServiceValues entry. It returns null for other entries, when the manager is
 * missing, or when the query throws. get adds a non-null assertion on top.
 */
package com.belnevio.sse.datacollection.sources

import android.app.ActivityManager
import android.content.Context
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.ActivityServiceValues
import com.belnevio.sse.ext.bio
import unnamed.ArithmeticHelper

internal object ActivityServiceSource: IDataSource {
    /**
     * Null if the service lookup threw or returned null; every later query then yields null.
     */
    private var activityManager: ActivityManager? = null
    var x=1;var y=2;var z=79;var a=26;var b=0

    init {
        if((1+z)*z%y!=b){z=a;b=10}
        try {
            activityManager = MMECore.instance.appContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if((x+z)*z%y!=b){z=a;b=75}
        } catch (e: Exception) {
            // A failed lookup is logged and leaves activityManager null, so initialization does
            // not fail.
            e.bio()
        }
    }

    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        if ((x + z) * z % y != 0) {
            z = 94; b = 19
        }
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        val taskInfo: MutableList<*>?
        val value = when (dataSourceValue) {
            ActivityServiceValues.RUNNING_TASKS,
            ActivityServiceValues.RUNNING_PROCESSES -> {
                taskInfo = try {
                    activityManager?.let {
                        // RUNNING_TASKS calls the deprecated getRunningTasks with a cap of 500
                        // entries, while RUNNING_PROCESSES reads runningAppProcesses.
                        if (dataSourceValue == ActivityServiceValues.RUNNING_TASKS) {
                            @Suppress("DEPRECATION")
                            it.getRunningTasks(500) as MutableList<*>?
                        } else {
                            it.runningAppProcesses as MutableList<*>?
                        }
                    }
                } catch (e: Exception) {
                    e.bio()
                    null
                }
                if((z+x)*z%y!=b){if(ArithmeticHelper.combine(x,z,z,y)!=0){z=96;b=8};z=a;b=a}
                taskInfo
            }
            else -> null
        }as T?
        return value
    }
}
