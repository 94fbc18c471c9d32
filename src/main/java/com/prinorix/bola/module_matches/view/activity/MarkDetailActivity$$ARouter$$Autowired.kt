/*
 * Copies launch extras from the intent into MarkDetailActivity's public fields. The two numeric
 * extras fall back on the field's current value when missing. The activity calls this through
 * ARouter before super.onCreate, so the fields are already set when initViews reads them.
 */
package com.prinorix.bola.module_matches.view.activity

import app.basketball.bean.MarketBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MarkDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MarkDetailActivity
        substitute.gameId = substitute.intent.getIntExtra("game_id", substitute.gameId)
        // There is no fallback here: a missing "MarketBean" extra leaves the field null, so the
        // activity loads no data.
        substitute.marketBean = substitute.intent.getSerializableExtra("MarketBean") as MarketBean?
        substitute.matchId = substitute.intent.getLongExtra("matchId", substitute.matchId)
    }
}
