/*
 * Copies the "game_id" intent extra into LeagueMatchActivity.matchID when ARouter injection runs.
 * The serialization service is looked up first but not used for this int field.
 */
package com.prinorix.bola.module_matches.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "game_id" extra into [LeagueMatchActivity.matchID].
 */
class `LeagueMatchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation<SerializationService>(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes a target of another type.
        val substitute = target as LeagueMatchActivity
        // Passing the current matchID as the default means a missing extra leaves the field at its
        // initial 101.
        substitute.matchID = substitute.getIntent().getIntExtra(
            "game_id", substitute.matchID
        )
    }
}
