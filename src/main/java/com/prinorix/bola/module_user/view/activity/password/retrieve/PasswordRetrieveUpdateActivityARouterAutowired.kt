/*
 * Fills PasswordRetrieveUpdateActivity.updatePasswordParam from the intent's serializable extra
 * "updatePasswordParam"; the activity triggers this through ARouter.inject in onCreate.
 */
package com.prinorix.bola.module_user.view.activity.password.retrieve

import app.auth.param.UpdatePasswordParam
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PasswordRetrieveUpdateActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Service used for serialize
     */
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PasswordRetrieveUpdateActivity
        // A missing extra yields null; an extra of another type makes the cast throw
        // ClassCastException.
        substitute.updatePasswordParam = substitute.intent.getSerializableExtra("updatePasswordParam") as UpdatePasswordParam?
    }

}
