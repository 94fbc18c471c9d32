/*
 * Shows a draggable floating bubble of group head images over an activity's content frame, and
 * swaps it for a list of those groups when the bubble is tapped. GroupCache.groupMap holds the
 * shared state: addGroup and removeGroup edit it, refreshGroups redraws the bubble from it, and
 * refreshList copies it into groups, which the list adapter holds by reference. attach must run
 * before attachViews, because attach sets rootLayout, the frame that show and showList add views
 * to. showList takes the bubble off screen before adding the list. The activity's ON_STOP event
 * hides the bubble, and ON_DESTROY tears everything down.
 */
package app.floatwindow

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.lib_tools.view.FloatImageView
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.prinorix.bola.module_float.FloatListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.tellavan.bola.R.id as FloatViewIds
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import kotlin.math.abs

class FloatWindowManager : IndexedCallback<GroupInfo> {

    private var adapter: FloatListAdapter? = null
    /**
     * Set in attach. Once dragView.y is past this value, downward moves are ignored.
     */
    private var maxDragY: Int = 0
    private var activity: BaseAppCompatActivity? = null
    /**
     * These are dragView's own params, changed in place and reassigned on each move so that
     * topMargin sets the position. The cast in attachViews needs a parent that uses margin params.
     */
    private var layoutParams: ViewGroup.MarginLayoutParams? = null
    /**
     * Holds the y of ACTION_DOWN in the view's coordinates, and each MOVE offset is measured from
     * it.
     */
    private var touchStartY = 0f
    private var listContainer: View? = null
    private var recyclerView: RecyclerView? = null
    var listener: RemoveListener? = null
    private var floatImage: FloatImageView? = null
    private var dragView: View? = null
    private var rootLayout: FrameLayout? = null
    /**
     * The same list instance is handed to FloatListAdapter, so refreshList and removeCallback must
     * change it in place rather than reassign it.
     */
    var groups = arrayListOf<GroupInfo>()

    interface RemoveListener {
        fun remove()
    }

    /**
     * Kept as a field so destroy can remove the same observer instance that registerLifecycle
     * added.
     */
    private var lifecycleObserver = LifecycleEventObserver { source, event ->
        onLifecycleEvent(source, event)
    }

    /**
     * The adapter calls this to remove one item. An index at or past the end of groups is ignored.
     * Otherwise the item leaves both the list and the cache, the list closes when the last one is
     * gone, and only then is the listener told.
     */
    private val removeCallback = object : IndexedCallback<GroupInfo> {
        override fun onItem(index: Int, data: GroupInfo) {
            if (index < groups.size) {
                groups.removeAt(index)
                if (null != GroupCache.groupMap[data.groupId]) {
                    GroupCache.groupMap.remove(data.groupId)
                }
                adapter?.notifyDataSetChanged()
                if (groups.isEmpty()) {
                    hideList()
                }
                listener?.remove()
            }
        }
    }

    /**
     * Sizes the loader's ImageView to floatImage's current size, or 0 by 0 when there is no
     * floatImage. When the bitmap arrives, it is added to floatImage keyed by groupId, or by 0
     * when the group is null.
     */
    private fun addHeadImage(context: Context, groupInfo: GroupInfo?) {
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = floatImage?.width ?: 0
        layoutParams.height = floatImage?.height ?: 0
        val imageView = ImageView(context)
        imageView.layoutParams = layoutParams
        ImageLoader.loadBitmap(context, groupInfo?.headPortrait, imageView,
            object : ImageLoader.BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                floatImage?.addBitmap(groupInfo?.groupId ?: 0, bitmap)
            }
        })
    }

    /**
     * ON_STOP only takes the bubble off screen and leaves the groups in GroupCache. ON_DESTROY
     * saves the groups and drops the view references.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> hideDragView()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    /**
     * Always consumes the event. Example: with dragView.top 300 and DOWN at y 40, a MOVE at y 60
     * gives an offset of 20, so topMargin becomes 320. A zero offset goes through both boundary
     * checks.
     */
    private fun onDragTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                val offset: Int = (event.y - touchStartY).toInt()
                //大于0, 即手指向下滑动
                if (offset >= 0) {
                    //dragView的Y坐标大于最大可滑动距离就不再滑动
                    if ((dragView?.y ?: 0f) > maxDragY) {
                        return true
                    }
                }
                //小于0, 即手指向上滑动
                if (offset <= 0) {
                    //dragView的Y坐标小于储存的偏移值就不再滑动
                    if ((dragView?.y?.toInt() ?: 0) < GroupCache.savedOffset) {
                        return true
                    }
                }
                // The position changes through the margin, and reassigning layoutParams makes the
                // view lay out again at the new topMargin.
                layoutParams?.topMargin = (dragView?.top ?: 0) + offset
                dragView?.layoutParams = layoutParams
            }
            MotionEvent.ACTION_DOWN -> touchStartY = event.y
            MotionEvent.ACTION_UP -> {
                // Recorded on every release, whether it ends a drag or a tap.
                GroupCache.savedDragY = dragView?.y
                //移动距离小于0.5时，当做点击事件处理
                if ((abs(event.y - touchStartY) < 0.5)) {
                    showList()
                }
            }
        }
        return true
    }

    /**
     * Tapping a list item opens the live route for that groupId and closes the list. The bubble,
     * which was removed when the list opened, is not added back here.
     */
    override fun onItem(index: Int, data: GroupInfo) {
        ARouter.getInstance().build("/matches/anchor/live").withLong("groupId", data.groupId).navigation(activity)
        hideList()
    }

    /**
     * A click on the container closes the list and puts the bubble back with every head image
     * reloaded.
     */
    private fun onContainerClick(view: View) {
        hideList()
        show(null)
    }

    /**
     * Does nothing while GroupCache is empty. The bubble is removed first so that addView never
     * gets a child that already has this parent, which would throw. A null group reloads every
     * head image, while a non-null one adds only that group's image.
     */
    fun show(group: GroupInfo?): FloatWindowManager {
        if (GroupCache.groupMap.isNotEmpty()) {
            hideDragView()
            rootLayout?.addView(dragView)
            refreshGroups(group)
        }
        return this
    }

    /**
     * Needs listContainer from attachViews. Removing the list before adding it keeps addView from
     * throwing when the list is already shown.
     */
    fun showList() {
        if (null != listContainer) {
            hideList()
            recyclerView = listContainer?.findViewById(FloatViewIds.float_rv)
            refreshList()
            hideDragView()
            rootLayout?.addView(listContainer)
        }
    }

    /**
     * The content view is the activity's FrameLayout root, and both floating views are added to
     * it. maxDragY keeps twice 45dp clear below the bubble's reach.
     */
    fun attach(activity: BaseAppCompatActivity): FloatWindowManager {
        this.activity = activity
        val contentView: View? =
            activity.window.decorView.findViewById(android.R.id.content)
        rootLayout = contentView as FrameLayout
        // At a screen height of 2400px and density 3, 45dp is 135px, so maxDragY = 2400 − 270 =
        // 2130.
        maxDragY = DensityUtils.getScreenHeight(activity) - DensityUtils.dpToPx(activity, 45f) * 2
        registerLifecycle()
        return this
    }

    /**
     * Deferred with post so that addHeadImage reads floatImage's size later rather than during
     * this call. Does nothing before attach or after destroy.
     */
    fun showHeadImage(group: GroupInfo?) {
        activity?.baseContext?.let {
            floatImage?.post { addHeadImage(it, group) }
        }
    }

    /**
     * Call this after attach, because while rootLayout is still null, show(null) here adds
     * nothing.
     */
    fun attachViews(dragView: View?, listContainer: View?): FloatWindowManager {
        if (null != dragView) {
            // Removes the previously attached bubble, since hideDragView acts on the dragView
            // field before that field is replaced.
            hideDragView()
            GroupCache.savedDragY = dragView.getY()
            this.dragView = dragView
            this.listContainer = listContainer
            layoutParams = dragView.layoutParams as ViewGroup.MarginLayoutParams
            floatImage = dragView.findViewById(FloatViewIds.float_image)
            if (GroupCache.groupMap.isNotEmpty()) {
                show(null)
            }
        }
        bindListeners()
        return this
    }

    fun registerLifecycle() {
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * An id already in the cache is ignored. A new id is stored and shown, which adds only its own
     * head image to the bubble.
     */
    fun addGroup(groupId: Long, groupName: String?, headPortrait: String?) {
        if (null == GroupCache.groupMap[groupId]) {
            val group = GroupInfo(groupId, groupName, headPortrait)
            GroupCache.groupMap[groupId] = group
            show(group)
        }
    }

    /**
     * Saves first, while groupMap is intact. The observer is removed before activity is cleared
     * because removal goes through activity. rootLayout, groups and listener are kept.
     */
    fun destroy() {
        GroupCache.save()
        hideDragView()
        hideList()
        floatImage?.clearBitmaps()
        recyclerView = null
        listContainer = null
        adapter = null
        floatImage = null
        dragView = null
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        activity = null
    }

    /**
     * Returns true only when the list was on screen and got removed, and false otherwise.
     */
    fun hideList(): Boolean {
        if (null != listContainer) {
            rootLayout?.let {
                if (it.indexOfChild(listContainer) != -1) {
                    it.removeView(listContainer)
                    return true
                }
            }
        }
        return false
    }

    fun hideDragView() {
        dragView?.let {
            rootLayout?.let { it1 ->
                if (it1.indexOfChild(it) != -1) {
                    it1.removeView(it)
                }
            }
        }
    }

    /**
     * groups is rebuilt in the HashMap's iteration order, which does not follow insertion order.
     * The adapter, layout manager and 5dp spacing are set up once, so the decorations do not stack
     * on later calls. activity must be set, or the !! throws.
     */
    fun refreshList() {
        groups.clear()
        for ((_, value) in GroupCache.groupMap) {
            groups.add(value)
        }
        if (adapter == null) {
            adapter = FloatListAdapter(groups, this, removeCallback)
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            val spaceDecoration = DensityUtils.dpToPx(activity!!, 5f)
            recyclerView?.addItemDecoration(SpaceItemDecoration(spaceDecoration, 0, spaceDecoration, 0))
            recyclerView?.adapter = adapter
        } else {
            recyclerView?.startLayoutAnimation()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Unlike removeCallback, this also drops the group's bitmap from the bubble. Once the cache is
     * empty, both views leave the screen, even if the id was not present.
     */
    fun removeGroup(groupId: Long) {
        if (null != GroupCache.groupMap[groupId]) {
            GroupCache.groupMap.remove(groupId)
            floatImage?.removeBitmap(groupId)
        }
        if (GroupCache.groupMap.isEmpty()) {
            hideDragView()
            hideList()
        }
    }

    fun refreshGroups(group: GroupInfo?) {
        if (group == null) {
            floatImage?.clearBitmaps()
            for ((_, value) in GroupCache.groupMap) {
                showHeadImage(value)
            }
        } else {
            showHeadImage(group)
        }
    }

    fun setRemoveListener(mListener: RemoveListener): FloatWindowManager {
        listener = mListener
        return this
    }

    /**
     * onDragTouch handles and consumes every touch on the bubble, so the bubble gets no separate
     * click events.
     */
    fun bindListeners() {
        dragView?.setOnTouchListener { view, event ->
            onDragTouch(view, event)
        }
        listContainer?.setOnClickListener {
            onContainerClick(it)
        }
    }
}
