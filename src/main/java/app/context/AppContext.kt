/*
 * Holds one application Context process-wide; setContext must run before any getContext call.
 */
package app.context

import android.content.Context

object AppContext {
    private lateinit var mContext:Context
    @JvmStatic
    fun getContext():Context{
        return mContext
    }
    @JvmStatic
    fun setContext(context: Context){
        mContext = context
    }
}
