/*
 * Holds a reassignable image id and name as a SerializableBase subtype.
 */
package h.f.a.j.o.model

import app.model.SerializableBase

class ImageItem(
    var imageId: Int,
    var name: String,
) : SerializableBase()
