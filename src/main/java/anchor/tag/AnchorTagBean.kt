/*
 * Links a live video group to a tag, optionally carrying that tag's details.
 */
package anchor.tag

import app.model.SerializableBase

data class AnchorTagBean(
    var id: Int,
    var liveVideoGroupId: Long,
    var tagId: Long,
    var tag: AnchorTagDetailBean?,
) : SerializableBase()
