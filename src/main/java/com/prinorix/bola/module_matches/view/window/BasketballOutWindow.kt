/*
 * Shows a dialog for a knockout pairing between two teams: their logos, names, a title, the score
 * and the data's match list in a RecyclerView. Calling showFullWidth first shows the dialog. On
 * the first show this runs onCreate, which inflates the layout and connects the views and the
 * adapter, and the method then widens the window. bindData refills the shared match list, notifies
 * the adapter and writes the header views. The subclass FootballOutWindow changes only how the
 * score is written, through a type check inside bindData.
 */
package com.prinorix.bola.module_matches.view.window

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.BasketballScore
import app.basketball.bean.TeamOutListBean as KnockoutTeam
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.mipmap as MipmapIds
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import com.prinorix.bola.module_matches.view.adapter.BasketballOutListAdapter

open class BasketballOutWindow(
    context: Context,
    private val listener: IndexedCallback<BasketballScore>?
) : AlertDialog(context) {
    private var recyclerView: RecyclerView? = null
    private var homeIcon: ImageView? = null
    private var awayIcon: ImageView? = null
    private var scoreText: TextView? = null
    private var scoreCountText: TextView? = null
    private var titleText: TextView? = null
    private var homeNameText: TextView? = null
    private var awayNameText: TextView? = null

    protected var adapter: BasketballOutListAdapter? = null
    /**
     * Backing list given to the adapter in initViews; bindData clears and refills this same
     * instance instead of replacing it.
     */
    private val matchList = arrayListOf<BasketballScore>()

    private fun initViews() {
        recyclerView = findViewById(IdRes.window_rv)
        homeIcon = findViewById(IdRes.window_iv_h)
        awayIcon = findViewById(IdRes.window_iv_a)
        homeNameText = findViewById(IdRes.window_tv_h)
        awayNameText = findViewById(IdRes.window_tv_a)
        titleText = findViewById(IdRes.window_tv_title)
        scoreText = findViewById(IdRes.window_tv_score)
        scoreCountText = findViewById(IdRes.window_tv_score_count)

        // The constructor's listener, which may be null, is passed on to the adapter.
        adapter = BasketballOutListAdapter(context, matchList).also {
            it.setListener(listener)
        }
        recyclerView?.adapter = adapter
        findViewById<ImageButton>(IdRes.window_ib_close)?.setOnClickListener {
            dismiss()
        }
    }

    /** 关闭窗口 */
    fun closeWindow() {
        dismiss()
    }

    /** 显示窗口 */
    fun showFullWidth(): BasketballOutWindow {
        super.show()
        var params = window?.attributes
        // Width is four fifths of the screen plus 10dp, in integer pixels. A 1080px screen at
        // density 3 gives 1080*4/5 = 864, plus 30, so 894px. It is set after super.show(), once
        // onCreate has run.
        params?.width = (DensityUtils.getScreenWidth(context) * 4 / 5) + DensityUtils.dpToPx(context, 10f)
        window?.attributes = params
        return this
    }

    /** 绑定数据 */
    fun bindData(title: String?, data: KnockoutTeam) {
        matchList.clear()
        val scores = data.matchList
        if (scores.isNullOrEmpty().not()) {
            matchList.addAll(scores!!)
        }
        adapter?.notifyDataSetChanged()

        // The views stay null until onCreate has run, so if this is called before the first show,
        // the safe calls skip these header updates.
        ImageLoader.loadCoverWithRes(context, data.hTeamPic, MipmapIds.ic_team_default, homeIcon)
        ImageLoader.loadCoverWithRes(context, data.aTeamPic, MipmapIds.ic_team_default, awayIcon)
        // 实时比分
        val score = data.score
        // A missing side defaults to "0": ["87","92"] gives "87 - 92", ["3"] gives "3 - 0", and
        // null or empty gives "0 - 0".
        var h = "0"
        var a = "0"
        if (!score.isNullOrEmpty()) {
            h = score[0]
        }
        if (score != null && score.size >= 2) {
            a = score[1]
        }
        // A football window uses a colon and hides the count view with INVISIBLE, which keeps its
        // space in the layout; any other instance shows it.
        if (this is FootballOutWindow) {
            scoreText?.text = "$h : $a"
            scoreCountText?.visibility = View.INVISIBLE
        } else {
            scoreText?.text = "$h - $a"
            scoreCountText?.visibility = View.VISIBLE
        }

        titleText?.text = title ?: ""
        homeNameText?.text = data.hTeamName ?: ""
        awayNameText?.text = data.aTeamName ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(true)
        setContentView(LayoutRes.window_basketball_out)
        initViews()
    }
}
