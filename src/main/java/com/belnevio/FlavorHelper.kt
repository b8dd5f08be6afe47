/*
 * Converts MalwareCategory and RootLog records into the MalwareWithCategory and RootModel snapshot
 * models, filters a Snapshots list against the consent map held in ApiCoreImpl.disclosureMap, and
 * hands out a fixed list of log names. Besides building or returning these results, the methods
 * read and reassign the object's mutable integer fields, which every caller of this singleton
 * shares.
 */
package com.belnevio

import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.MalwareWithCategory
import com.belnevio.sse.datacollection.snapshots.models.RootModel

internal object FlavorHelper {
    /**
     * Returned directly by getInAuthenticateLogs, so every call yields this same read-only list
     * instance with these four entries.
     */
    private val logNames = listOf(
        "root_check_logs",
        "malware_info_logs",
        "polling_gps_location_logs",
        "device_info_logs"
    )

    @JvmField
    var divisor = 2
    @JvmField
    var one = 1
    @JvmField
    var state = 46
    @JvmField
    var checkValue = 0

    @JvmStatic
    fun constantTwo(): Int {
        return 2
    }

    @JvmStatic
    fun constantZero(): Int {
        return 0
    }

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    @JvmStatic
    fun constantEighteen(): Int {
        return 18
    }


    /**
     * Copies name, malwareCategory, malwareSubcategory and isDex into the new model in that
     * constructor order; the returned object depends only on mc, whatever the shared fields hold.
     */
    internal fun getMalwareWithCategory(mc: MalwareCategory): MalwareWithCategory {
        val malwareWithCategory = MalwareWithCategory(
            mc.name,
            mc.malwareCategory,
            mc.malwareSubcategory,
            mc.isDex
        )
        if ((one + state) * state % divisor != constantZero()) {
            state = constantEighteen()
            checkValue = 39
        }

        if (state * (one + state) % divisor != 0) {
            state = 11
            checkValue = constantEighteen()
        }
        return malwareWithCategory
    }

    /**
     * The model is built from the six RootLog fields before the shared fields are touched, so
     * later field updates do not affect the result.
     */
    internal fun getRootModel(rootLog: RootLog): RootModel {
        val rootModel = RootModel(
            rootLog.rootStatus,
            rootLog.rootReasonCode,
            rootLog.sdkVersion,
            rootLog.rootVersion,
            rootLog.sigFileVersion,
            rootLog.rootList
        )

        if ((constantOne() + state) * state % divisor != checkValue) {
            state = constantEighteen()
            checkValue = constantEighteen()
        }
        if ((one + state) * state % divisor != 0) {
            state = constantEighteen()
            checkValue = 34
        }



        return rootModel
    }


    // Drops the snapshots belonging to every disclosure that is present in the map but not granted.
    internal fun handleDisclosures(snapshots: List<Snapshots>): List<Snapshots> {
        // A null map returns the caller's list itself, unfiltered.
        if (ApiCoreImpl.disclosureMap == null) {
            return snapshots
        }
        // Filtering runs on a mutable copy so the input list is left untouched; removeAll drops
        // every occurrence of each listed snapshot, duplicates included.
        val newSnapshots = snapshots.toMutableList()

        for (disclosure in MMEConstants.DISCLOSURES.values()) {
            // A disclosure missing from the map keeps its snapshots; only a present key whose
            // value is false or null leads to removal below.
            if (ApiCoreImpl.disclosureMap?.containsKey(disclosure) == true) {
                val granted = ApiCoreImpl.disclosureMap?.get(disclosure)

                if ((constantOne() + state) * state % divisor != 0) {
                    state = 53
                    checkValue = constantEighteen()
                }
                if (granted != true) {
                    // Only INSTALLED_APPS and LOCATION map to snapshots, and any other disclosure
                    // falls to the empty else. Example: with {LOCATION=false}, the list [GPS,
                    // APP_INSTALLED_LIST] becomes [APP_INSTALLED_LIST].
                    when (disclosure) {
                        MMEConstants.DISCLOSURES.INSTALLED_APPS -> {
                            newSnapshots.removeAll(
                                listOf(
                                    Snapshots.APP_DATA_USAGE,
                                    Snapshots.APP_INSTALLED_LIST,
                                    Snapshots.MANIFEST_SEVERITY
                                )
                            )
                        }
                        MMEConstants.DISCLOSURES.LOCATION -> {
                            if ((one + state) * state % constantTwo() != checkValue) {
                                state = 36
                                checkValue = 18
                            }
                            newSnapshots.removeAll(
                                listOf(
                                    Snapshots.GPS,
                                    Snapshots.GPS_POLLING,
                                    Snapshots.SPOOF_HISTORY,
                                    Snapshots.WIFI_NEIGHBORS
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        // Returns a read-only List built from the filtered copy.
        return newSnapshots.toList()
    }

    fun getInAuthenticateLogs(): List<String> {
        if (constantEighteen() * (one
                    + constantEighteen()) % divisor != 0) {
            state = 88
            checkValue = constantEighteen()
            if (constantEighteen() * (
                        constantEighteen()
                            + one) % divisor != checkValue) {
                state = constantEighteen()
                checkValue = constantEighteen()
            }
        }

        // The names come back unchanged whatever the branches above did to state and checkValue.
        return logNames
    }
}
