/*
 * Shows one football player's profile card sliding up from the bottom, above a list of stat rows
 * that the view model fetches for that player in the injected match. Intent extras fill player and
 * matchId before the base activity is created. initData finds the views, and initViews loads the
 * animations, wires the adapter and calls bindPlayer, which fills the header and starts the
 * request whose rows return through playerInfoLiveData. Every way of dismissing plays the
 * slide-out, and only the end of that animation closes the activity.
 */
package com.prinorix.bola.module_matches.view.window

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.FootballTeamPlayerBean
import app.basketball.bean.ShowDataBean
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds
import app.util.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.PlayerBinder
import com.prinorix.bola.module_matches.vm.match.football.PlayerViewModel
import me.drakeet.multitype.MultiTypeAdapter

class PlayerWindow : ViewModelActivity<PlayerViewModel>() {

    private var adapter: MultiTypeAdapter? = null
    /**
     * Backing list handed to the adapter once; the observer mutates it in place so the adapter
     * keeps seeing the same instance.
     */
    private val items = ArrayList<ShowDataBean>()
    private var closeButton: ImageButton? = null
    private var recyclerView: RecyclerView? = null
    private var contentView: ConstraintLayout? = null
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    private var anchorListLayout: LinearLayout? = null

    /**
     * Exposed as plain fields so the ARouter injector can assign them from the "players" and
     * "matchId" extras.
     */
    @JvmField
    var player: FootballTeamPlayerBean? = null
    @JvmField
    var matchId: Long = 0

    private var avatarImage: ImageView? = null
    private var countryIcon: ImageView? = null
    private var tvName: TextView? = null
    private var tvNumber: TextView? = null
    private var tvPosition: TextView? = null
    private var tvCountryName: TextView? = null
    private var tvRating: TextView? = null
    private var tvRatingText: TextView? = null

    override fun getLayoutId(): Int = LayoutRes.window_player

    override fun initViews() {
        inAnimation = AnimationUtils.loadAnimation(this, LegacyAnimIds.view_in_from_down)
        outAnimation = AnimationUtils.loadAnimation(this, LegacyAnimIds.view_out_from_down)
        showWithAnimation()

        adapter = MultiTypeAdapter(items)
        adapter?.let { it.register(ShowDataBean::class.java, PlayerBinder()) }
        recyclerView?.adapter = adapter

        // 初始化时尝试渲染一次
        bindPlayer()
    }

    override fun initData(bundle: Bundle?) {
        anchorListLayout = findViewById(IdRes.anchor_list_layout)
        recyclerView = findViewById(IdRes.window_rv)
        closeButton = findViewById(IdRes.window_ib_close)
        contentView = findViewById(IdRes.window_content_view)
        avatarImage = findViewById(IdRes.player_iv_avatar)
        tvName = findViewById(IdRes.player_tv_name)
        tvNumber = findViewById(IdRes.player_tv_number)
        tvPosition = findViewById(IdRes.player_tv_position)
        countryIcon = findViewById(IdRes.player_iv_country_icon)
        tvCountryName = findViewById(IdRes.player_tv_country_name)
        tvRating = findViewById(IdRes.player_tv_rating)
        tvRatingText = findViewById(IdRes.player_tv_rating_text)
        emptyLayout = findViewById(IdRes.error_layout)
        emptyLayout?.setBackgroundColor(getColor(ColorRes.white))
    }

    /**
     * Does not call super, so Back never finishes directly; it only plays the slide-out, whose end
     * listener finishes the activity.
     */
    override fun onBackPressed() {
        contentView?.startAnimation(outAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so player and matchId already hold their extras during any
        // setup the base class performs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        closeButton?.setOnClickListener {
            contentView?.startAnimation(outAnimation)
        }
        anchorListLayout?.setOnClickListener {
            contentView?.startAnimation(outAnimation)
        }

        // Shared by the close button, the outer layout and Back: when the slide-out ends, the
        // content is hidden and the activity finishes with no system transition.
        outAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                contentView?.visibility = View.GONE
                finishWithoutAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // A null or empty result is ignored, so the previous rows stay on screen; otherwise the
        // list is replaced wholesale and fully redrawn.
        viewModel?.playerInfoLiveData?.observe(this@PlayerWindow) { res ->
            if (!res.isNullOrEmpty()) {
                items.clear()
                items.addAll(res)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing when no player was injected, leaving the header unfilled and sending no
     * request.
     */
    private fun bindPlayer() {
        player?.let { player ->
            ImageLoader.loadAvatar(requireContext(), player.playerPic, avatarImage)

            // An empty logo string hides the flag; any other value is loaded as a rounded image.
            if (player.countryLogo == "") {
                countryIcon?.visibility = View.GONE
            } else {
                countryIcon?.visibility = View.VISIBLE
                ImageLoader.loadRoundedCover(
                    requireContext(),
                    player.countryLogo,
                    countryIcon,
                    DrawableIds2.ic_team_default,
                    null
                )
            }

            // 文本填充
            tvName?.text = player.playerName
            tvCountryName?.text = player.countryName
            // A number of 10 shows as "No.10".
            tvNumber?.text = "No.${player.number}"
            // Position text is only set when shown; "" or "-" hide the view and leave its old
            // text.
            tvPosition?.visibility = if (player.playerPosition == "" || player.playerPosition == "-") {
                View.GONE
            } else {
                tvPosition?.text = player.playerPosition
                View.VISIBLE
            }

            val ratingStr = player.rating
            // "" or "0" hides both the rating and its label, while "7.5" shows both. The text is
            // assigned either way.
            tvRating?.visibility = if (ratingStr == "" || ratingStr == "0") {
                tvRatingText?.visibility = View.GONE
                View.GONE
            } else {
                tvRatingText?.visibility = View.VISIBLE
                View.VISIBLE
            }
            tvRating?.text = ratingStr

            viewModel?.loadPlayerInfo(matchId, player.playerId)
        }
    }

    private fun showWithAnimation() {
        contentView?.visibility = View.VISIBLE
        contentView?.startAnimation(inAnimation)
    }

    /**
     * Passing the no-op animation for both enter and exit stops the system transition from playing
     * after the custom slide-out.
     */
    private fun finishWithoutAnimation() {
        finish()
        overridePendingTransition(LegacyAnimIds.activity_no_anim, LegacyAnimIds.activity_no_anim)
    }
}
