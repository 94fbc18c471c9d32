/*
 * ARouter's injector for MainActivity, run when MainActivity calls ARouter inject in onCreate, and
 * found by ARouter through its Autowired class name.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "uri" extra of the launching intent into [MainActivity.uri].
 */
class `MainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as MainActivity

        // A missing extra leaves uri null, and the deep-link handling in initData is then skipped.
        substitute.uri = substitute.intent.getParcelableExtra("uri")
    }
}
