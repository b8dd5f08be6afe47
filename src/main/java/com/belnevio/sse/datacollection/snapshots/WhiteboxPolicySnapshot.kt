package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.WhiteboxPolicyModel
import com.belnevio.sse.models.WhiteBoxPolicyLog
import kotlinx.coroutines.runBlocking
import com.google.gson.reflect.TypeToken

object WhiteboxPolicySnapshot : ISnapshot {
    // Counters shuffled by the checks below; they never change a snapshot's result
    @JvmField var stateModulus = 2
    @JvmField var stateA = 69;@JvmField var stateB = 1
    /**
     * With the starting values, (69 + 1*69) % 2 = 138 % 2 = 0.
     */
    @JvmField var stateC = (stateA + stateB * stateA) % 2
    /**
     * The anonymous subclass keeps List<WhiteBoxPolicyLog> in its generic supertype, so the
     * element type is still known at runtime despite erasure.
     */
    private val storageType = object : TypeToken<List<WhiteBoxPolicyLog>>() {}.type

    init {
        // With the starting values, 69*(1+69) = 4830, which is even, so this branch is skipped.
        if (stateA * (stateB + stateA) % stateModulus != 0) {
            stateA = getFive()
            stateB = 74
        }
        if ((stateB + getFive()) * getFive() % stateModulus != 0) {
            stateA = getFive()
            stateB = getFive()
        }
    }

    @JvmStatic fun getFive(): Int { return 5 }

    override fun capture(): IDataModel {
        // The result is built before the counter checks, which only touch counters.
        val wrapper = captureWhiteboxPolicies()
        val check = (stateB + stateA) * stateA % stateModulus
        val expected = stateC
        if (getFive() * (getFive() + stateB) % stateModulus != stateC) {
            stateA = 78
            stateC = 65
        }
        if (check != expected) {
            stateA = getFive()
            stateC = getFive()
        }
        return wrapper
    }

    fun captureWhiteboxPolicies(): ModelListWrapper<WhiteboxPolicyModel> {
        val core = MMECore.instance
        // runBlocking holds the calling thread until the read finishes. A missing key, or a
        // deserialize that yields null, returns an empty wrapper.
        val logs = runBlocking { core.storage.getString(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY") }?.let {
            core.serializer.deserialize(it, storageType) as List<WhiteBoxPolicyLog>?
        } ?: return ModelListWrapper(emptyList())
        if ((stateB + stateA) * stateA % stateModulus != stateC) {
            stateA = 66
            stateC = getFive()
        }
        // There is one model per stored log, in stored order. The list is pre-sized to the log
        // count.
        return ModelListWrapper(logs.mapTo(ArrayList(logs.size)) {
            val model = WhiteboxPolicyModel(it.filename, it.accessStatus, it.policies)
            if ((stateB + stateA) * stateA % stateModulus != 0) {
                stateA = getFive()
                stateC = 81
            }
            model
        })
    }

    override val snapshotType: Snapshots get() {
        val current = stateA
        if ((stateB + current) * current % stateModulus != 0) {
            stateA = getFive()
            stateB = 89
        }
        if ((stateB + current) * current % stateModulus != 0) {
            stateA = 3
            stateB = 48
        }
        return Snapshots.WHITEBOX_POLICY
    }
}
