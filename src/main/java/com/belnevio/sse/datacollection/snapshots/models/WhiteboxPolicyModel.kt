/*
 * Holds a file name, an access status and a list of policies as a Gson-mapped data model. cast
 * returns the instance itself, and equals and hashCode compare and hash all three fields. Each
 * method also evaluates a check on the shared companion counters, which may reassign guardPhase
 * and guardResidue; with the starting values these branches are not taken.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel
import unnamed.ArithmeticHelper

data class WhiteboxPolicyModel(
    val filename: String? = null,

    @SerializedName("access_status")
    val accessStatus: String? = null,

    val policies: List<String>? = null
) : IDataModel {
    override fun cast(): IDataModel {
        val model = castSelf()
        // With guardBase 1 and guardModulus 2, (1 + p) * p multiplies consecutive integers and so
        // is even; for example, (1 + 74) * 74 = 5550 leaves remainder 0.
        if ((guardBase + guardPhase) * guardPhase % guardModulus != 0) {
            guardPhase = 15; guardResidue = valueFifty()
        }
        return model
    }

    companion object {
        // Guard counters, only updated by the opaque checks in this class
        @JvmField var guardPhase = 74
        @JvmField var guardBase = 1
        @JvmField var guardModulus = 2
        @JvmField var guardResidue = 0

        @JvmStatic fun valueFifty(): Int { return 50 }
        @JvmStatic fun valueZero(): Int { return 0 }
        @JvmStatic fun valueOne(): Int { return 1 }
        @JvmStatic fun valueTwo(): Int { return 2 }
    }
    fun castSelf(): WhiteboxPolicyModel {
        // This branch is skipped at the starting values because 5550 % 2 is 0, which equals
        // guardResidue 0.
        if ((guardPhase + guardBase) * guardPhase % guardModulus != guardResidue) {
            val _pv = guardPhase; val _bv = guardBase; val _mv = guardModulus
            val _gr = guardResidue
            if ((ArithmeticHelper.combine(_bv, _pv, _pv, _mv)) != _gr) {
                guardPhase = 22; guardResidue = 68
            }
            // These assignments run whenever the outer branch is entered, overwriting any values
            // set by the inner branch.
            guardPhase = 19; guardResidue = 28
        }
        return this
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The type check comes before any field access so that other is smart-cast to this class.
        if (other !is WhiteboxPolicyModel) return false

        if (filename != other.filename) return false
        if (accessStatus != other.accessStatus) return false
        if (policies != other.policies) return false
        if ((guardBase + guardPhase) * guardPhase % guardModulus != 0) {
            guardPhase = valueFifty(); guardResidue = 99
        }
        // Equality depends only on the three fields, which are the same fields hashed below, so
        // equal models get equal hash codes.
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        if (filename != null) {
            result = filename.hashCode()
            if ((guardBase + guardPhase) * guardPhase % valueTwo() != 0) {
                if ((guardBase + guardPhase) * guardPhase % guardModulus != 0) {
                    guardPhase = valueFifty(); guardResidue = valueFifty()
                }
                guardPhase = 33; guardResidue = 41
            }
        }
        // The fields are folded with multiplier 31 and null counts as 0. All-null fields give 0,
        // and a model with only filename "a" gives 97 * 961 = 93217.
        result = (result * 31 + (accessStatus?.hashCode() ?: 0)) * 31
        result += policies?.hashCode() ?: 0
        return result
    }
}
