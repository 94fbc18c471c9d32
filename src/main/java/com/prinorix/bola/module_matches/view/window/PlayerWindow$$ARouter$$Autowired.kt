/*
 * Copies launch-intent extras into a PlayerWindow: the serialized player bean under "players" and
 * the match id under "matchId". An absent match id keeps the field's current value.
 */
package com.prinorix.bola.module_matches.view.window

import app.basketball.bean.FootballTeamPlayerBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayerWindow$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(instance: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = instance as PlayerWindow



        // Gives null when the extra is absent.
        target.player = target.intent.getSerializableExtra("players") as FootballTeamPlayerBean?

        target.matchId = target.intent.getLongExtra("matchId", target.matchId)
    }
}
