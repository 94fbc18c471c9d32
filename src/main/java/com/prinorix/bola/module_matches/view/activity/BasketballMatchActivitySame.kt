/*
 * A basketball match screen that uses BasketballMatchActivityBase unchanged.
 */
package com.prinorix.bola.module_matches.view.activity

import com.prinorix.bola.module_matches.vm.MatchDetailViewModel

class BasketballMatchActivitySame : BasketballMatchActivityBase<MatchDetailViewModel>() {

}
