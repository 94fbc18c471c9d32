/*
 * Pairs two Domain values, baseDomain and baseH5Domain, each carrying dev, pre and pro strings.
 */
package app.model.config

import app.model.SerializableBase

data class DomainBean(
    val baseDomain: Domain,
    val baseH5Domain: Domain
) : SerializableBase()
