/*
 * Exposes two observable lists for a league match screen, match beans and match dates, with no
 * loading logic.
 */
package com.prinorix.bola.module_matches.vm.league.football

import androidx.lifecycle.MutableLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import app.sports.bean.MatchBean as BallMatchBean

class FLeagueMatchViewModel : BaseViewModel() {
    val scheduleLiveData = MutableLiveData<ArrayList<BallMatchBean>>()
    val dateLiveData = MutableLiveData<ArrayList<MatchDateBean>>()
}
