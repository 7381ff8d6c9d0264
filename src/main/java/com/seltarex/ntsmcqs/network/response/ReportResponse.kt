/*
 * Carries a status flag and a nullable id from a report response.
 */
package com.seltarex.ntsmcqs.network.response;

data class ReportResponse(val status: Boolean, val id: String?)
