/*
 * Holds login credentials, with defaulted fields marking an fb-linked account.
 */
package com.seltarex.ntsmcqs.database.model

import androidx.annotation.Keep

@Keep
data class LoginModel(
    val email: String,
    val password: String,
    val fbUserId: String = "",
    val isFbUser: Boolean = false
)
