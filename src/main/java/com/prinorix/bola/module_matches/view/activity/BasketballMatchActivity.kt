/*
 * Fixes BasketballMatchActivityBase's type parameter to MatchDetailViewModel, making it a concrete
 * activity.
 */
package com.prinorix.bola.module_matches.view.activity

import com.prinorix.bola.module_matches.vm.MatchDetailViewModel

class BasketballMatchActivity : BasketballMatchActivityBase<MatchDetailViewModel>()
