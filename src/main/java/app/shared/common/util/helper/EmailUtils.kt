package app.shared.common.util.helper

import android.util.Patterns

/** E-mail address checks. */
object EmailUtils {

    /** True for a non-blank address of the form name@domain.tld. */
    @JvmStatic
    fun isValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
