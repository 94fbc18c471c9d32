/*
 * Loads a league season's standings stages, the points table for a stage and the league
 * introduction, each on an IO coroutine, and posts the results to LiveData. loadSeasonId stores
 * the league and season, resets the page and fetches stage names localized to the current
 * language. loadFootballPoints and loadIntro read those stored ids, so they rely on loadSeasonId
 * having run first.
 */
package com.prinorix.bola.module_matches.vm.league.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.crypto.NameFormatter
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballStageBean
import app.util.LanguageManager
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FPointsListViewModel : BaseViewModel() {
    val stagesLiveData = MutableLiveData<ArrayList<FootballPoint>>()
    val namesLiveData = MutableLiveData<ArrayList<FootballStageBean>>()
    val introLiveData = MutableLiveData<ArrayList<String>>()
    var leagueId: Long = 0
    var seasonId: Long = 0

    fun loadSeasonId(leagueId: Long, seasonId: Long) {
        this.leagueId = leagueId
        this.seasonId = seasonId
        this.page = 1
        viewModelScope.launch(Dispatchers.IO) {
            // loadStages launches its own coroutine, so this outer launch only starts it.
            loadStages()
        }
    }

    fun loadFootballPoints(stageId: Long?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val it = MatchSortApiServiceImpl.getInstance().getFootballPoint(leagueId, seasonId, stageId)
            if (it != null) {
                // 根据 tag 信息添加颜色
                it.data?.map { footballPoint ->
                    var isEvenTag = false
                    var preTag = ""
                    footballPoint.teams.map { team ->
                        NameFormatter.localizeTeamName(team.team)
                        NameFormatter.localizePromotionTag(team)
                        // A tag is shown only when it is non-empty and differs from the previous
                        // team's tag, which marks the first row of each run.
                        team.isShowTag = preTag != team.promotionTag && ""!=team.promotionTag
                        if (team.isShowTag){
                            isEvenTag = !isEvenTag
                        }
                        // The color flips at every shown tag, so neighbouring groups differ. For
                        // example, tags A, A, B, empty, C give 1, 1, 2, 2, 1.
                        team.colorType = if (isEvenTag) 1 else 2
                        preTag = team.promotionTag ?: ""
                    }
                }
                stagesLiveData.postValue(it.data)
                handleResult(it.code, it.data?.size, it.message)
            }
            hideLoading()
        }
    }

    fun loadStages() {
        viewModelScope.launch(Dispatchers.IO) {
            val it = MatchSortApiServiceImpl.getInstance().getFootballStage(leagueId, seasonId)
            // A failed or null response posts nothing, so namesLiveData keeps its old stages.
            if (it?.code == 0) {
                val lang = LanguageManager.getLanguage()
                it.data?.map { stage ->
                    stage.name = when (lang) {
                        "zh-hant" -> stage.nameZhTra
                        "zh-cn" -> stage.nameZh
                        else -> stage.nameEn
                    }
                }
                namesLiveData.postValue(it.data)

            }
        }
    }

    fun loadIntro() {
        viewModelScope.launch(Dispatchers.IO) {
            val it = MatchSortApiServiceImpl.getInstance().getLeagueIntro(leagueId, seasonId)
            if (it?.code == 0) {
                var list = arrayListOf<String>()
                val t = it.data?.intro
                if (t != null && t.isNotEmpty()) {
                    // The first line becomes the title, and every later line is appended with a
                    // trailing newline. For example, "T\na\nb" gives ["T", "a\nb\n"], and "T"
                    // alone gives ["T", ""].
                    val sp = t.split("\n")
                    val title = sp.get(0)
                    list.add(title)
                    val sf = StringBuffer()
                    sp.mapIndexed { index, s ->
                        if (index > 0) {
                            sf.append(s)
                            sf.append("\n")
                        }
                    }
                    val desc = sf.toString()
                    list.add(desc)
                    // A null or empty intro posts nothing.
                    introLiveData.postValue(list)
                }
            }
        }
    }

}
