/*
 * Pairs a nickname and head portrait with a nullable list of plan details.
 */
package live.bean

import app.model.SerializableBase

data class LivePlanBean(
    val nickName: String?,
    val headPortrait: String?,
    val matchList: List<LivePlanDetailBean>?
) : SerializableBase()
