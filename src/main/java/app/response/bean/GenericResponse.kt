/*
 * Serializable wrapper pairing a typed data payload with code (default -1), message, exception
 * fields and ok flag.
 */
package app.response.bean

import java.io.Serializable

class GenericResponse<T>(
    var code: Int = -1,
    var message: String? = null,
    var data: T? = null,
    var exception: String? = null,
    var exception_msg: String? = null,
    var ok: Boolean? = null
) : Serializable
