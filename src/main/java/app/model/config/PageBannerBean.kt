/*
 * Describes one banner entry: source type, image, url and game id, all nullable.
 */
package app.model.config

import app.model.SerializableBase

data class PageBannerBean(
    val sourceType: Int?,
    val image: String?,
    val url: String?,
    val gameId: Int?

) : SerializableBase()
