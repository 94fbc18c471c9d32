/*
 * Football match detail screen; all of its behaviour comes from FootballMatchActivityBase.
 */
package com.prinorix.bola.module_matches.view.activity

import com.prinorix.bola.module_matches.vm.MatchDetailViewModel

class FootballMatchActivity : FootballMatchActivityBase<MatchDetailViewModel>() {



}
