/*
 * Shows a short toast with a custom inflated layout that puts the message in its text view,
 * centered and pushed 50dp below the center. A null context, or a null or empty message, shows
 * nothing.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.tellavan.bola.R.layout as LayoutIds
import com.tellavan.bola.R.id as ViewIds

object ToastUtil {
    @SuppressLint("InflateParams")
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg == null || msg == "") {
            return
        }
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        val view = View.inflate(context, LayoutIds.view_toast, null)
        val tv: TextView = view.findViewById(ViewIds.toast_tv)
        tv.text = msg
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, DensityUtils.dpToPx(context, 50f))
        toast.show()
    }
}
