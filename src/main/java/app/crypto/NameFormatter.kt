/*
 * Rewrites display fields on beans in place according to LanguageManager.isChinese(). Each method
 * picks the Chinese or the English source field and writes it into a target field such as
 * leagueName or teamName, and null beans are ignored. Most methods turn missing sources into empty
 * strings. localizeContinentName instead copies continentEnName as it is, even when it is null,
 * and leaves the name untouched in Chinese. localizeMatchInfo combines the others: it fills the
 * date strings and then localizes the league, each series team and the animation URL.
 */
package app.crypto

import app.basketball.bean.AnimationSource
import app.basketball.bean.FootballLineUpBean
import app.basketball.bean.MatchInfoBean
import app.ranking.bean.FootballPointTeamBean as FootballPointTeam
import app.ranking.bean.LeagueCategoryBean
import app.ranking.bean.LeagueTabBean
import app.ranking.bean.PlayerRankBean
import app.ranking.bean.TeamRankBean
import app.sports.bean.LeagueBean
import app.sports.bean.TeamInfoBean
import anchor.tag.AnchorTagDetailBean
import app.util.DateFormatter
import app.util.LanguageManager
import java.math.BigDecimal

object NameFormatter {
    /**
     * Only the chosen language's URL is used, with no fallback to the other language.
     */
    fun localizeWebUrl(data: AnimationSource?){
        data?.let {
            it.webUrlH5 =
                if (LanguageManager.isChinese()) (it.urlH5 ?: "") else (it.urlH5En ?: "")
        }
    }
    
    fun localizeContinentName(data: LeagueCategoryBean?){
        data?.let {
            if (!LanguageManager.isChinese()) {
                it.continentName = it.continentEnName
            }
        }
    }
    
    /**
     * BigDecimal(Double) takes the exact binary value, so halfway cases can round down. 2.675 is
     * stored just below itself and gives 2.67, while 1.125 is exact and gives 1.13.
     */
    fun roundToTwoDecimals(value: Double?): Double {
        if (value == null) return 0.0
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }
    
    /**
     * Prefers the abbreviation and falls back to the full name. localizeLeagueFullName below uses
     * the opposite order on the same fields.
     */
    fun localizeLeagueName(data: LeagueBean?){
        data?.let {
            it.leagueName =
                if (LanguageManager.isChinese()) (it.leagueNameAbbr ?: it.leagueNameFull ?: "") else (it.leagueNameEnAbbr ?: it.leagueNameEnFull ?: "")
        }
    }
    
    fun localizeLeagueAbbr(data: LeagueTabBean?){
        data?.let {
            it.leagueName =
                if (LanguageManager.isChinese()) (it.leagueNameAbbr ?: "") else (it.leagueNameEnAbbr ?: "")
        }
    }
    
    fun localizeLeagueFullName(data: LeagueBean?){
        data?.let {
            it.leagueName =
                if (LanguageManager.isChinese()) {
                    it.leagueNameFull ?: it.leagueNameAbbr ?: ""
                } else {
                    it.leagueNameEnFull ?: it.leagueNameEnAbbr ?: ""
                }
        }
    }
    
    fun localizeTeams(data: FootballLineUpBean?) {
        // map is used only for its side effect, and the resulting list is discarded. A null team
        // list does nothing.
        data?.team?.map {
            localizeTeamName(it.teamBaseVO)
        }
    }
    
    fun localizePlayerName(data: PlayerRankBean?) {
        data?.let {
            // an empty abbreviation falls back to the full name
            if (LanguageManager.isChinese()) {
                // ?: replaces only null, so an empty abbreviation passes through this line and is
                // caught by the check below. For example, abbreviation "" and full name "A" give
                // "A".
                it.playerName = it.playerNameAbbr ?: it.playerNameFull ?: ""
                if ("" == it.playerName) {
                    it.playerName = it.playerNameFull ?: ""
                }
            } else {
                it.playerName = it.playerNameEnAbbr ?: it.playerNameEnFull ?: ""
                if ("" == it.playerName) {
                    it.playerName = it.playerNameEnFull ?: ""
                }
            }
        }
    }
    
    fun localizeMValue(data: AnchorTagDetailBean?){
        data?.let {
            it.mValue =
                if (LanguageManager.isChinese()) (it.cnValue ?: "") else (it.enValue ?: "")
        }
    }
    
    fun localizeTeamName(data: TeamInfoBean?) {
        data?.let {
            // an empty abbreviation falls back to the full name
            if (LanguageManager.isChinese()) {
                it.teamName = it.teamNameAbbr ?: it.teamNameFull ?: ""
                if ("" == it.teamName) {
                    it.teamName = it.teamNameFull ?: ""
                }
            } else {
                it.teamName = it.teamNameEnAbbr ?: it.teamNameEnFull ?: ""
                if ("" == it.teamName) {
                    it.teamName = it.teamNameEnFull ?: ""
                }
            }
        }
    }
    
    fun localizePromotionTag(data: FootballPointTeam?){
        data?.let {
            it.promotionTag =
                if (LanguageManager.isChinese()) (it.promotionMsg ?: "") else (it.promotionEnMsg ?: "")
        }
    }
    
    /**
     * Abbreviation only, with no fallback to the full name, unlike localizeTeamName.
     */
    fun localizeTeamNameShort(data: TeamRankBean?){
        data?.let {
            it.teamName = if (LanguageManager.isChinese()) (it.teamNameAbbr ?: "") else (it.teamNameEnAbbr ?: "")
        }
    }
    
    /**
     * Mutates data in place and returns the same reference, or null for null input.
     */
    fun localizeMatchInfo(data: MatchInfoBean?): MatchInfoBean? {
        data?.let {
            // Only the English branch passes the formatted text through DateFormatter.localize.
            // Neither branch turns a null result into an empty string, unlike startTimeStr below.
            it.startDateStr = if (LanguageManager.isChinese())
                DateFormatter.format(it.startTime, "MM月dd日")
            else
                DateFormatter.localize(DateFormatter.format(it.startTime, "MM-dd"))
            it.startTimeStr = DateFormatter.format(it.startTime, "hh:mm a") ?: ""
            localizeLeagueFullName(it.league)
            // The inner it shadows the match bean and refers to each series entry.
            it.seriesTeam?.map {
                localizeTeamName(it.team)
            }
            localizeWebUrl(it.animationSource)
        }
        return data
    }
}
