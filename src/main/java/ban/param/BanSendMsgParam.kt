/*
 * Read-only ban parameters; userId is held as a String, banTime as an Int.
 */
package ban.param

import app.model.SerializableBase

data class BanSendMsgParam(
    val otherReason: String,
    val banTime: Int,
    val banReasonCode: String,
    val userId: String,
    val violationMessage: String
) : SerializableBase()
