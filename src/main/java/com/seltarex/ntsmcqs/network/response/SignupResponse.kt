/*
 * Signup reply with separate success and failed flags; email, username and message may be null,
 * and statusCode defaults to 0.
 */
package com.seltarex.ntsmcqs.network.response

import androidx.annotation.Keep

@Keep
data class SignupResponse(val success:Boolean,
                          val failed: Boolean,
                          val statusCode: Int = 0,
                          val email: String?,
                          val username:String?,
                          val message: String?)
