/*
 * Keeps the generic List<GroupInfo> type at runtime so Gson can deserialize it in GroupCache.load.
 */
package app.floatwindow

import com.google.gson.reflect.TypeToken

class GroupListTypeToken : TypeToken<List<GroupInfo>>() {
}
