/*
 * Copies the "AnchorList" string extra into anchorListJson, keeping the current value when the
 * extra is absent.
 */
package com.prinorix.bola.module_matches.view.window

import com.alibaba.android.arouter.facade.template.ISyringe

class `AnchorListPopWindow$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        target as AnchorListPopWindow
        target.anchorListJson = target.intent.getStringExtra("AnchorList") ?: target.anchorListJson
    }
}
