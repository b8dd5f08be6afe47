/*
 * Records only an API stats entry for the beacon-instance call.
 */
package com.belnevio

import com.belnevio.sse.utilities.ApiStats

suspend fun GetBeaconInstanceSuspend() {
    ApiStats.store("a_apiStatsMMEControllerGetUbaInstance", "MMEController:getBeaconInstance:")
}
