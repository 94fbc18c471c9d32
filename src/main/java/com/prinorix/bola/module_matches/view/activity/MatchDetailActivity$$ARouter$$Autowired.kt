/*
 * Copies intent extras into a MatchDetailActivity: inject casts the target, then reads "seriesId"
 * and "fromAnchorLiveActivity" from its intent, using each field's current value as the default
 * when the extra is absent.
 */
package com.prinorix.bola.module_matches.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MatchDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MatchDetailActivity<*>
        target.seriesId = target.intent.getLongExtra("seriesId", target.seriesId)
        target.fromAnchorLive = target.intent.getBooleanExtra("fromAnchorLiveActivity", target.fromAnchorLive)
    }
}
