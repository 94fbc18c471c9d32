/*
 * Holds a reassignable tab id and tab name as a SerializableBase subtype.
 */
package h.f.a.j.o.model

import app.model.SerializableBase

class TabItem(
    var tabId: Int,
    var tabName: String
) : SerializableBase()
