/*
 * Counts of approved, suspended and rejected items; Gson fills suspended from the "suspend" key.
 */
package com.seltarex.ntsmcqs.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatisticsResponse(var approved: Int = 0, @SerializedName("suspend")
var suspended: Int = 0, var rejected: Int = 0){

    /**
     * Summed on every read, so 2 approved, 1 suspended and 3 rejected give 6.
     */
    val total : Int
        get() = approved + suspended + rejected

}
