/*
 * Wallet screen model that uses PayViewModel behaviour unchanged and adds no members.
 */
package com.prinorix.bola.module_user.vm

import com.prinorix.bola.module_base.vm.PayViewModel

class WalletViewModel : PayViewModel()
