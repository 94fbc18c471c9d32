/*
 * Reads the "game_id" extra into MatchSearchActivity's gameId and keeps the current value, 101,
 * when it is absent. The activity calls this through ARouter before super.onCreate.
 */
package com.prinorix.bola.module_matches.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MatchSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MatchSearchActivity
        substitute.gameId = substitute.intent.getIntExtra("game_id", substitute.gameId)
    }
}
