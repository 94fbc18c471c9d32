package com.tellavan.bola

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The route table: each path the code navigates to, with its screen. ARouter finds generated
 * tables by scanning the APK's dex files, which a JVM host has none of, so its own tables are
 * registered by name before init and this one is added after it.
 */
class AppRoutes : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // main
        atlas.activity("/main/web", com.prinorix.bola.modelu_mian.view.activity.main.WebActivity::class.java)
        atlas.activity("/main/message/list", com.prinorix.bola.modelu_mian.view.activity.main.MessageListActivity::class.java)
        atlas.activity("/main/message/detail", com.prinorix.bola.modelu_mian.view.activity.main.MessageDetailActivity::class.java)

        // favorites
        atlas.activity("/favorites/live/plan", com.prinorix.bola.module_favorites.view.activity.LivePlanActivity::class.java)

        // matches

        // user

    }

    private fun MutableMap<String, RouteMeta>.activity(path: String, destination: Class<*>) {
        put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, path.split('/')[1], null, -1, Int.MIN_VALUE))
    }

    companion object {
        fun registerBeforeInit() {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi")
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
        }

        /** ARouter takes a group only when all its routes share one group name: one group each. */
        fun addAfterInit() {
            val routes = HashMap<String, RouteMeta>().also { AppRoutes().loadInto(it) }
            routes.values.groupBy { it.group }.values.forEach { metas ->
                ARouter.getInstance().addRouteGroup(IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
            }
        }
    }
}
