/*
 * Maps every route path to its activity and hands the table to ARouter in two steps.
 * registerBeforeInit runs before ARouter.init and uses reflection to register the library's own
 * root and providers tables and this file's Interceptors by class name. addAfterInit runs after
 * init, splits this table by group and adds each group. Each path's group is its first segment,
 * taken by the activity helper, and Interceptors puts UserSettingInterceptor ahead of each
 * navigation.
 */
package com.tellavan.bola

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The route table: each path the code navigates to, with its screen. ARouter finds generated
 * tables by scanning the APK's dex files, which a JVM host has none of, so its own tables are
 * registered by name before init and this one is added after it.
 */
class AppRoutes : IRouteGroup {

    /**
     * Routes are put into the given map one by one, so a path listed twice would keep only its
     * last class.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // main
        atlas.activity("/main/main", com.prinorix.bola.modelu_mian.view.activity.main.MainActivity::class.java)
        // These main-screen routes, five with the unnumbered first one, share the group main,
        // taken from their first segment.
        atlas.activity("/main/main2", com.prinorix.bola.modelu_mian.view.activity.main.MainActivity2::class.java)
        atlas.activity("/main/web", com.prinorix.bola.modelu_mian.view.activity.main.WebActivity::class.java)
        atlas.activity("/main/message/list", com.prinorix.bola.modelu_mian.view.activity.main.MessageListActivity::class.java)
        atlas.activity("/main/message/detail", com.prinorix.bola.modelu_mian.view.activity.main.MessageDetailActivity::class.java)

        // favorites
        atlas.activity("/favorites/live/plan", com.prinorix.bola.module_favorites.view.activity.LivePlanActivity::class.java)

        // matches
        atlas.activity("/matches/data", com.prinorix.bola.module_matches.view.activity.LeagueMatchActivity::class.java)
        atlas.activity("/matches/follow/teams", com.prinorix.bola.module_matches.view.activity.FollowTeamsActivity::class.java)
        atlas.activity("/matches/search/teams", com.prinorix.bola.module_matches.view.activity.SearchTeamsActivity::class.java)
        atlas.activity("/matches/screening", com.prinorix.bola.module_matches.view.activity.ScreeningActivity::class.java)
        atlas.activity("/matches/search", com.prinorix.bola.module_matches.view.activity.MatchSearchActivity::class.java)
        // AnchorListPopWindow has an intent, as its Autowired injector shows, and is opened as an
        // activity.
        atlas.activity("/matches/anchor/list", com.prinorix.bola.module_matches.view.window.AnchorListPopWindow::class.java)
        atlas.activity("/matches/window/player", com.prinorix.bola.module_matches.view.window.PlayerWindow::class.java)
        atlas.activity("/matches/football/detail", com.prinorix.bola.module_matches.view.activity.FootballMatchActivity::class.java)
        atlas.activity("/matches/basketball/detail", com.prinorix.bola.module_matches.view.activity.BasketballMatchActivity::class.java)
        atlas.activity("/matches/football/detail/same", com.prinorix.bola.module_matches.view.activity.FootballMatchActivitySame::class.java)
        atlas.activity("/matches/basketball/detail/same", com.prinorix.bola.module_matches.view.activity.BasketballMatchActivitySame::class.java)
        // AnchorLiveActivity reads its groupId from this route's extras through ARouter.inject.
        atlas.activity("/matches/anchor/live", com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity::class.java)
        atlas.activity("/matches/mark/detail", com.prinorix.bola.module_matches.view.activity.MarkDetailActivity::class.java)

        // user
        atlas.activity("/user/information", com.prinorix.bola.module_user.view.activity.InformationActivity::class.java)
        atlas.activity("/user/wallet", com.prinorix.bola.module_user.view.activity.WalletActivity::class.java)
        atlas.activity("/user/wallet/billing/detail", com.prinorix.bola.module_user.view.activity.WalletBillingDetailActivity::class.java)
        atlas.activity("/user/user/center", com.prinorix.bola.module_user.view.activity.UserCenterActivity::class.java)
        atlas.activity("/user/my/teams", com.prinorix.bola.module_user.view.activity.MyTeamsActivity::class.java)
        atlas.activity("/user/about", com.prinorix.bola.module_user.view.activity.AboutActivity::class.java)
        atlas.activity("/user/avatar", com.prinorix.bola.module_user.view.activity.AvatarActivity::class.java)
        atlas.activity("/user/language", com.prinorix.bola.module_user.view.activity.LanguageActivity::class.java)
        atlas.activity("/user/information/select/country", com.prinorix.bola.module_user.view.activity.InformationSelectCountryActivity::class.java)
        atlas.activity("/user/reminder", com.prinorix.bola.module_user.view.activity.ReminderActivity::class.java)
        atlas.activity("/user/reminder/football", com.prinorix.bola.module_user.view.activity.ReminderFootballActivity::class.java)
        atlas.activity("/user/reminder/basketball", com.prinorix.bola.module_user.view.activity.ReminderBasketballActivity::class.java)
        atlas.activity("/user/setting", com.prinorix.bola.module_user.view.activity.SettingActivity::class.java)
        atlas.activity("/user/binding", com.prinorix.bola.module_user.view.activity.binding.BindingActivity::class.java)
        atlas.activity("/user/binding/email/code", com.prinorix.bola.module_user.view.activity.binding.BindingEmailCodeActivity::class.java)
        atlas.activity("/user/binding/mobile/code", com.prinorix.bola.module_user.view.activity.binding.BindingMobileCodeActivity::class.java)
        // AnchorLiveActivity.playError sends signed-out users here.
        atlas.activity("/user/welcome", com.prinorix.bola.module_user.view.activity.login.WelcomeActivity::class.java)
        atlas.activity("/user/login/email/code", com.prinorix.bola.module_user.view.activity.login.LoginEmailCodeActivity::class.java)
        atlas.activity("/user/login/email/password", com.prinorix.bola.module_user.view.activity.login.LoginEmailPasswordActivity::class.java)
        atlas.activity("/user/login/mobile/code", com.prinorix.bola.module_user.view.activity.login.LoginMobileCodeActivity::class.java)
        atlas.activity("/user/login/mobile/password", com.prinorix.bola.module_user.view.activity.login.LoginMobilePasswordActivity::class.java)
        atlas.activity("/user/login/mobile/country", com.prinorix.bola.module_user.view.activity.login.LoginMobileCountryActivity::class.java)
        atlas.activity("/user/delete", com.prinorix.bola.module_user.view.activity.login.DeleteUserActivity::class.java)
        atlas.activity("/user/delete/success", com.prinorix.bola.module_user.view.activity.login.DeleteUserSuccessActivity::class.java)
        atlas.activity("/user/forget/password", com.prinorix.bola.module_user.view.activity.login.ForgetPasswordActivity::class.java)
        atlas.activity("/user/password/setting", com.prinorix.bola.module_user.view.activity.password.PasswordSettingActivity::class.java)
        atlas.activity("/user/password/update", com.prinorix.bola.module_user.view.activity.password.PasswordUpdateActivity::class.java)
        atlas.activity("/user/password/update/router", com.prinorix.bola.module_user.view.activity.password.PasswordUpdateRouterActivity::class.java)
        atlas.activity("/user/password/update/email/code", com.prinorix.bola.module_user.view.activity.password.PasswordUpdateEmailCodeActivity::class.java)
        atlas.activity("/user/password/update/mobile/code", com.prinorix.bola.module_user.view.activity.password.PasswordUpdateMobileCodeActivity::class.java)
        atlas.activity("/user/password/retrieve/email/code", com.prinorix.bola.module_user.view.activity.password.retrieve.PasswordRetrieveEmailCodeActivity::class.java)
        atlas.activity("/user/password/retrieve/mobile/code", com.prinorix.bola.module_user.view.activity.password.retrieve.PasswordRetrieveMobileCodeActivity::class.java)
        atlas.activity("/user/password/retrieve/update", com.prinorix.bola.module_user.view.activity.password.retrieve.PasswordRetrieveUpdateActivity::class.java)
        atlas.activity("/user/privacy/web", com.prinorix.bola.module_user.view.activity.web.PrivacyBaseWebActivity::class.java)

    }

    private fun MutableMap<String, RouteMeta>.activity(path: String, destination: Class<*>) {
        // The group is the text between the first and second slash: "/user/login/email/code"
        // splits into "", "user", and so on, so its group is user. A path needs a leading slash
        // and a segment, since "main" alone has no index 1 and throws IndexOutOfBoundsException.
        // The remaining arguments give no parameter types, priority -1 and extra Int.MIN_VALUE.
        put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, path.split('/')[1], null, -1, Int.MIN_VALUE))
    }

    companion object {
        fun registerBeforeInit() {
            // register is a non-public static method, so it is opened with isAccessible and
            // invoked with a null receiver. If LogisticsCenter had no such method,
            // getDeclaredMethod would throw NoSuchMethodException.
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            // The library's own root and providers tables are named as strings, with the dollar
            // signs escaped for Kotlin.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi")
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
            // Interceptors is passed by name too, so it is registered the same way as the
            // library's tables.
            register.invoke(null, Interceptors::class.java.name)
        }

        /** ARouter takes a group only when all its routes share one group name: one group each. */
        fun addAfterInit() {
            // A fresh HashMap receives the whole table. Grouping it gives four groups here (main
            // with 5 routes, favorites 1, matches 13 and user 34), so addRouteGroup runs four
            // times, in HashMap order.
            val routes = HashMap<String, RouteMeta>().also { AppRoutes().loadInto(it) }
            // Each added group is a lambda that copies its captured RouteMeta list into the atlas
            // by path when ARouter loads it.
            routes.values.groupBy { it.group }.values.forEach { metas ->
                ARouter.getInstance().addRouteGroup(IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
            }
        }
    }
}

/** The interceptors ARouter runs before each navigation. */
class Interceptors : IInterceptorGroup {
    /**
     * The map key is the interceptor's priority, so another interceptor put under 1 would replace
     * this one.
     */
    override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
        interceptors[1] = app.user.interceptor.UserSettingInterceptor::class.java
    }
}
