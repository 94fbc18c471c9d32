package app.basketball.bean

import app.model.SerializableBase

/**
 * 主队信息实体
 * @property teamId Long 球队ID
 * @property isHome Int 是否主场
 */
class TeamHomeBean(var teamId: Long, var isHome:Int):SerializableBase()
