/*
 * Holds nullable sender name, anchor name and group id, plus a reassignable gift icon.
 */
package h.f.a.j.o.svga

data class LaneViewBean(val sendUserName: String?, val anchorName: String?, val groupId: Long?,
                        var giftIcon: String?
)
