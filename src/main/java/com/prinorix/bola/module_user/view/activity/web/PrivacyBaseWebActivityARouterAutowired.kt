/*
 * Copies the "web_url" and "web_title" string extras into PrivacyBaseWebActivity's fields when the
 * activity calls ARouter.inject.
 */
package com.prinorix.bola.module_user.view.activity.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PrivacyBaseWebActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Service used for serialize
     */
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PrivacyBaseWebActivity
        // With no extras bundle both fields keep their current values; with a bundle, a missing
        // key also keeps the current value because that value is passed as the default.
        substitute.webUrl = if (null == substitute.intent.extras) substitute.webUrl else substitute.intent.extras!!.getString("web_url",substitute.webUrl)
        substitute.webTitle = if (null == substitute.intent.extras) substitute.webTitle else substitute.intent.extras!!.getString("web_title",substitute.webTitle)
    }

}
