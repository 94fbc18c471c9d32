/*
 * Drives the user screens through their routes: user center, nickname and country, email binding,
 * password change by code, and account deletion. Each test signs in with a fresh account through
 * signInWithCode and then works on those screens. Codes sent by the app are read back from
 * StandIn.server.issuedCode, so the send tap must come before the code is typed. Results are
 * checked twice: on a screen opened again, and by signing in again through signInWithCode or
 * passwordSignsIn.
 */
package com.tellavan.bola.user

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 21, 23-26: user center, information (nickname, country), binding, password, delete account, through the screens opened from their routes. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    init {
        // Touching StandIn.server in the initializer starts it before any test signs in.
        StandIn.server
    }

    /**
     * setText on the EditText with the given id; a null text is passed straight through.
     */
    private fun type(screen: Activity, id: Int, text: String?) = screen.findViewById<EditText>(id).setText(text)

    /**
     * Every tap is followed by a settle, so the next read sees the screen's response.
     */
    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<TextView>(id).performClick()
        Screens.settle()
    }

    /** Taps the row that shows a title, and names the screen it starts. */
    private fun openRow(list: RecyclerView, title: String): String? {
        tapText(list, title)
        // Returns the simple class name of the activity the tap started, or null when none
        // started.
        return Screens.nextStarted()?.component?.shortClassName?.substringAfterLast('.')
    }

    @Test
    fun userCenterShowsTheProfileAndOpensItsMenu() {
        signInWithCode("centre@app.example")
        val screen = Screens.open<Activity>("/user/user/center")
        assertEquals("centre", screen.findViewById<TextView>(R.id.user_tv_name).text.toString())
        val menu = tall(screen.findViewById<RecyclerView>(R.id.user_rv))
        assertEquals(listOf("Wallet", "Language", "Follow teams", "Message notification", "About us"), Screens.rows(menu).map { it[0] })
        assertEquals("WalletActivity", openRow(menu, "Wallet"))
        Thread.sleep(1000)
        // The Message notification row opens ReminderActivity.
        assertEquals("ReminderActivity", openRow(menu, "Message notification"))
    }

    @Test
    fun nicknameAndCountryChangedAreStoredAndShownAgain() {
        signInWithCode("traveller@app.example")
        val screen = Screens.open<Activity>("/user/information")
        tapText(tall(screen.findViewById<RecyclerView>(R.id.information_rv)), "Nickname")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_et_input).setText("Striker")
        dialog.findViewById<TextView>(R.id.dialog_tv_confirm).performClick()
        Screens.settle()
        // The dialog closes only when the nickname is accepted.
        assertFalse(dialog.isShowing)
        tapText(tall(screen.findViewById<RecyclerView>(R.id.information_rv)), "Country/Region")
        // The country picker is a separate activity started by the row; it finishes once a country
        // is picked.
        val countries = Screens.launch<Activity>(Screens.nextStarted()!!)
        tapText(tall(countries.findViewById<RecyclerView>(R.id.recycle_view)), "Spain")
        Screens.settle()
        assertTrue(countries.isFinishing)
        // The information screen is opened afresh, so the values are read back from storage.
        val again = Screens.texts(tall(Screens.open<Activity>("/user/information").findViewById<RecyclerView>(R.id.information_rv)))
        assertTrue(again.toString(), again.containsAll(listOf("Striker", "Spain")))
        // Signing in again proves the server kept both changes, not only the screen.
        signInWithCode("traveller@app.example").run { assertEquals("Striker" to "Spain", userName to country) }
    }

    @Test
    fun bindingAnEmailWithACodeShowsItMasked() {
        // Signs in with a phone number and its country code, so the account starts without an
        // email to bind.
        signInWithCode("7700900555", "44")
        val binding = Screens.open<Activity>("/user/binding")
        binding.findViewById<android.view.View>(R.id.layout_email).performClick()
        val screen = Screens.launch<Activity>(Screens.nextStarted()!!)
        type(screen, R.id.login_et_email, "linked@app.example")
        tap(screen, R.id.tv_send)
        // The code can only be read after tv_send has asked the server to issue it.
        type(screen, R.id.login_et_code, StandIn.server.issuedCode("linked@app.example"))
        tap(screen, R.id.login_tv)
        assertTrue(screen.isFinishing)
        val again = Screens.open<Activity>("/user/binding")
        // The bound email is shown masked, with only its first and last two characters before the
        // @ in clear.
        assertEquals("li******ed@app.example", again.findViewById<TextView>(R.id.tv_email).text.toString())
    }

    @Test
    fun passwordChangedByAnEmailCodeSignsIn() {
        signInWithCode("forgetful@app.example")
        val screen = Screens.open<Activity>("/user/password/update/email/code")
        tap(screen, R.id.tv_send)
        type(screen, R.id.et_code, StandIn.server.issuedCode("forgetful@app.example"))
        tap(screen, R.id.tv_next)
        // The code step starts the new-password screen, which is launched by hand.
        val update = Screens.launch<Activity>(Screens.nextStarted()!!)
        type(update, R.id.et_pass, "fresh-pass1")
        tap(update, R.id.tv_ok)
        assertTrue(update.isFinishing)
        // The new password must work for a fresh password sign-in.
        assertTrue(passwordSignsIn("forgetful@app.example", "fresh-pass1"))
    }

    @Test
    fun accountDeletedWithItsPasswordCannotSignInAgain() {
        signInWithCode("leaving@app.example")
        // A password is set first, because deletion asks for it together with the email.
        val password = Screens.open<Activity>("/user/password/setting")
        type(password, R.id.et_pass, "leave-pass1")
        tap(password, R.id.tv_ok)
        val screen = Screens.open<Activity>("/user/delete")
        type(screen, R.id.login_et_email, "leaving@app.example")
        type(screen, R.id.login_et_pass, "leave-pass1")
        tap(screen, R.id.login_tv)
        // Deletion goes ahead only after the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_tv_confirm).performClick()
        Screens.settle()
        val done = Screens.launch<Activity>(Screens.nextStarted()!!)
        assertTrue(Screens.texts(done).any { "leaving@app.example" in it })
        assertFalse(AccountManager.isLoggedIn())
        // After deletion, the session is gone and the old password no longer signs in.
        assertFalse(passwordSignsIn("leaving@app.example", "leave-pass1"))
    }
}
