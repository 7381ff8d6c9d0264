/*
 * Server reply with a status code and error text; the other fields default to empty strings or an
 * empty list.
 */
package com.seltarex.ntsmcqs.network.response

import androidx.annotation.Keep

@Keep
data class GeneralResponse(
    val statusCode: Int,
    val errorMessage: String,
    val message: String = "",
    val voted: String = "",
    val id: String = "",
    val quesIds: List<String> = emptyList()
)
