/*
 * Declares an empty view model that adds nothing to its base class.
 */
package com.prinorix.bola.module_favorites.vm

import com.prinorix.bola.module_base.vm.BaseViewModel

class LiveMatchViewModel : BaseViewModel() {

}
