/*
 * Football match screen that uses FootballMatchActivityBase unchanged and adds no behaviour of its
 * own.
 */
package com.prinorix.bola.module_matches.view.activity

import com.prinorix.bola.module_matches.vm.MatchDetailViewModel

class FootballMatchActivitySame : FootballMatchActivityBase<MatchDetailViewModel>() {

}
