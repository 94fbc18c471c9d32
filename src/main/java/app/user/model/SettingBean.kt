/*
 * Holds one settings row: an integer image, a title, mutable content text and a nullable check
 * flag.
 */
package app.user.model

public data class SettingBean(
    public val image: Int,
    public val title: String,
    public var content: String,
    public val check: Boolean?
)
