/*
 * Copies the "web_url" and "web_title" extras onto WebActivity. A field keeps its current value
 * when there are no extras or when its key is missing.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills WebActivity's fields from the intent extras; ARouter finds this class by its name.
class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActivity
        // getString with a default returns the field's existing value for an absent key, so a
        // missing extra never clears a field.
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("web_url", substitute.url)
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("web_title", substitute.title)
    }
}
