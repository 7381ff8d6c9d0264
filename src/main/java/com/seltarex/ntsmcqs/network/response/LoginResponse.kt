/*
 * Login reply where every field has a default, so an unfilled instance reads as status -1 and
 * login "failed".
 */
package com.seltarex.ntsmcqs.network.response

import androidx.annotation.Keep

@Keep
data class LoginResponse( var email:String = "",
                     var username:String = "",
                     var token:String = "",
                     var statusCode: Int = -1,
                     var login: String = "failed",
                     var message:String = "")
