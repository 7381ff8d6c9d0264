/*
 * User lookup reply whose profile stays null and statusCode -1 unless they are set.
 */
package com.seltarex.ntsmcqs.network.response

import androidx.annotation.Keep
import com.seltarex.ntsmcqs.database.model.UserModel

@Keep
data class UserResponse(
    var success: Boolean = false,
    var statusCode: Int = -1,
    var errorMessage: String = "",
    var profile: UserModel? = null
)
