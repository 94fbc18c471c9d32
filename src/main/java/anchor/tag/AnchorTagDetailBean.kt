/*
 * Holds one tag's values; cnValue and enValue may be null, mValue cannot.
 */
package anchor.tag

import app.model.SerializableBase

data class AnchorTagDetailBean(
    var id: Int,
    var dictId: Long,
    var cnValue: String?,
    var enValue: String?,
    var mValue: String
) : SerializableBase()
