/*
 * Keeps one shared list of open activities so they can all be finished together, plus a separate
 * pending activity that can be finished alone; get() and getInstance() both return the single
 * lazily created instance.
 */
package app.analytics

import android.app.Activity

class ActivityStack {
    private val activities = ArrayList<Activity>()

    var mainActivity:Activity? = null
    var pendingActivity:Activity? = null

    fun addActivity(activity:Activity){
        activities.add(activity)
    }

    fun removeActivity(activity: Activity){
        activities.remove(activity)
    }

    fun finishAll(){
        for (i in activities){
            i.finish()
        }
        activities.clear()
    }

    fun finishPending(){
        pendingActivity?.apply {
            this.finish()
            // Removed from the list so a later finishAll does not finish it again.
            activities.remove(this)
            pendingActivity = null
        }
    }

    companion object {
        val instance : Lazy<ActivityStack> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ActivityStack() }

        fun get():ActivityStack{
            return instance.value
        }

        fun getInstance(): ActivityStack = instance.value
    }
}
