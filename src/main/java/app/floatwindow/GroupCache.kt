/*
 * Holds the floating groups keyed by groupId for the whole process, plus the last drag position.
 * It saves the groups as a JSON list in preferences. load merges saved entries into the current
 * map and replaces entries with the same id.
 */
package app.floatwindow

import app.util.JsonUtil
import app.util.PrefsHelper

object GroupCache {

    var savedDragY: Float? = null
    var groupMap: HashMap<Long, GroupInfo> = hashMapOf()
    var savedOffset: Int = 0

    fun save(){
        val list = mutableListOf<GroupInfo>()
        groupMap.forEach {
            list.add(it.value)
        }
        PrefsHelper.putString("float_view", JsonUtil.toJson(list))
    }

    fun load(){
        val json = PrefsHelper.getString("float_view")
        if(json != null){
            val list = JsonUtil.fromJsonType<MutableList<GroupInfo>>(json, GroupListTypeToken().type)
            list?.map { groupMap[it.groupId] = it }
        }
    }

    fun isFull(): Boolean{
        return groupMap.size == 5
    }
}
