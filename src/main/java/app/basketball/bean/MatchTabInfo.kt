/*
 * Holds one match's ids and sport type plus four Int coverage values.
 */
package app.basketball.bean

import app.model.SerializableBase

data class MatchTabInfo(
        val id: Int,
        val matchId: Int,
        val sportType: Int,
        val coverageMlive: Int,
        val coverageLineup: Int,
        val coverageOdds: Int,
        val coverageIntelligence: Int,
) : SerializableBase()
