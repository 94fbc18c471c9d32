/*
 * One floating group: its id, an optional name, and the head-portrait source for ImageLoader.
 */
package app.floatwindow

import java.io.Serializable

class GroupInfo(
    val groupId: Long,
    val groupName: String?,
    val headPortrait: String?) : Serializable{
}
