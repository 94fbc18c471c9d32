/*
 * ARouter's injector for MessageDetailActivity, run when MessageDetailActivity calls ARouter
 * inject in onCreate, and located by ARouter through the Autowired class name.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "web_url" extra of the launching intent into [MessageDetailActivity.url2].
 */
class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as MessageDetailActivity

        val bundle = substitute.intent.extras
        // When the intent has no extras, or lacks the key, url2 keeps its current value, because
        // that value is also the getString default.
        substitute.url2 =
            if (bundle == null) substitute.url2 else bundle.getString("web_url", substitute.url2)
    }
}
