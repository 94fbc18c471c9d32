/*
 * Helpers the user tests share. signInWithCode asks the user API for a code, reads the one
 * StandIn.server issued, signs in with it and saves the returned user into AccountManager, so it
 * must run before any screen that needs an account. tall measures a view with no size limits and
 * lays it out at 1080 by 8000 pixels, enough room for a RecyclerView to bind every row. tapText
 * and allViews then find views by their text, walking the tree parent first and depth first.
 */
package com.tellavan.bola.user

import api.service.impl.UserApiServiceImpl
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.MobileCodeParam
import app.data.session.AccountManager
import com.tellavan.bola.main.Main
import app.model.EmailCodeParam
import com.tellavan.bola.StandIn
import kotlinx.coroutines.runBlocking

/** Signs a user in with a code (an e-mail, or a zone and mobile), as the code sign-in screens do; a new account is made. */
internal fun signInWithCode(account: String, zone: String? = null) = runBlocking {
    val api = UserApiServiceImpl.getInstance()
    if (zone == null) api.sendCodeEmail(EmailCodeParam("1", "1", null, account)) else api.sendShortMsg(MobileCodeParam(zone, account))
    // The code is looked up by the e-mail alone, or by zone and number joined with nothing
    // between, e.g. "44" and "7700900123" give "447700900123".
    val code = StandIn.server.issuedCode(if (zone == null) account else zone + account)
    // Either !! fails the test right here when the answer or its data is null.
    api.userLoginCodeOrPassword(LoginCodeOrPasswordParam(account, code, zone, null))!!.data!!.also { AccountManager.saveUserInfo(it) }
}

/** Whether the stand-in signs this e-mail and password in. */
internal fun passwordSignsIn(email: String, password: String) = Main.login(email, password).code == 0

/** Lays a list out tall enough to hold all its rows. */
internal fun <T : android.view.View> tall(list: T) = list.apply { measure(0, 0); layout(0, 0, 1080, 8000) }

/** Taps the nearest clickable view around the visible text, as a finger on it would. */
internal fun tapText(root: android.view.View, text: String) {
    var v = allViews(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text } ?: error("no $text")
    // This climbs to the nearest clickable ancestor; if no view up the tree is clickable, the cast
    // at the root fails.
    while (!v.hasOnClickListeners()) v = v.parent as android.view.View
    v.performClick()
}

/** Every view under a root, in screen order. */
internal fun allViews(v: android.view.View): List<android.view.View> =
    listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
