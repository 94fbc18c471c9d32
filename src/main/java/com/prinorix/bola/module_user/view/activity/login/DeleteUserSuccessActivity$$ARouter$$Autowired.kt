/*
 * Copies the account extra from the launching intent into DeleteUserSuccessActivity.account. With
 * no extras or no value under that key, the field keeps its current value. It writes the field
 * directly, which the @JvmField annotation on account allows.
 */
package com.prinorix.bola.module_user.view.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeleteUserSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * arouter inject
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.prinorix.bola.module_user.view.activity.login.DeleteUserSuccessActivity
    val bundle = substitute.getIntent().getExtras()
    substitute.account = bundle?.getString("account",substitute.account) ?: substitute.account;
  }
}
