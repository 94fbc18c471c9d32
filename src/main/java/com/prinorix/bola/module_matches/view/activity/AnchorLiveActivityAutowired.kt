/*
 * Injects route extras into AnchorLiveActivity: the target is cast to that class, so any other
 * target throws.
 */
package com.prinorix.bola.module_matches.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AnchorLiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as AnchorLiveActivity
        // The current groupId is passed as the default, so it is kept when the intent carries no
        // "groupId" extra.
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
    }
}
