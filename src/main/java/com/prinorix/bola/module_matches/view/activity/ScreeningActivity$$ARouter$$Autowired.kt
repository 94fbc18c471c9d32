/*
 * Copies the "game_id" intent extra into ScreeningActivity.gameId when ARouter injects the
 * activity, and keeps the field's current value when the extra is absent.
 */
package com.prinorix.bola.module_matches.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScreeningActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast is unchecked, so injecting any other target type throws ClassCastException.
        val substitute = target as ScreeningActivity

        substitute.gameId = substitute.getIntent().getIntExtra("game_id", substitute.gameId)
    }
}
