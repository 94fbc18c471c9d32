/*
 * Serializable avatar entry holding an avatar string and a mutable selection flag.
 */
package app.user.model

import app.model.SerializableBase

public class AvatarItem(
    public var avatar: String,
    public var isSelect: Boolean
) : SerializableBase() {
}
