/*
 * Mutable id-name pair; changing either field also changes its data-class hashCode.
 */
package anchor.tag

import app.model.SerializableBase

data class BallTagBean(
    var id :Int,
    var name :String
) : SerializableBase()
