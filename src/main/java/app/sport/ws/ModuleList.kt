/*
 * Pairs an integer module number with a nullable list of generic items.
 */
package app.sport.ws

import app.model.SerializableBase

data class ModuleList<T>(
        val module : Int,
        val content:List<T>?
): SerializableBase()
