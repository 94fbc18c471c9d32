/*
 * Custom view that draws a football lineup: each player with a bound avatar gets a ringed circular
 * avatar at the player's stored position, with substitution, card, goal, penalty and own-goal
 * icons on top and number plus name below. Callers set left/top on a FootballTeamPlayerBean, then
 * call bindAvatar or refreshPlayer. These store the bitmap in avatarBitmaps and a square Rect in
 * playerRects, then invalidate. Both draw and onTouchEvent iterate avatarBitmaps and look up the
 * rect by playerId, so a player without a non-null bitmap is neither drawn nor clickable.
 */
package com.prinorix.bola.module_matches.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.basketball.bean.FootballTeamPlayerBean
import app.util.DensityUtils
import com.tellavan.bola.R

class FootballTeamView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : View(context, attributeSet) {
    private var playerBgPaint: Paint? = null
    private var borderPaint: Paint? = null
    private var textPaint: Paint? = null
    private var replacementBitmap: Bitmap? = null // 替换
    private var redCardBitmap: Bitmap? = null // 红牌
    private var yellowCardBitmap: Bitmap? = null // 黄牌
    private var goalBitmap: Bitmap? = null // 进球
    private var ownGoalBitmap: Bitmap? = null // 乌龙球
    private var penaltyBitmap: Bitmap? = null // 点球

    /**
     * Horizontal position of the next repeated icon, relative to the rect's right edge; 0 means no
     * icon row has started yet for the current player.
     */
    private var iconOffset = 0f
    /**
     * Side length in px of each player's square rect, and the diameter of the white disc.
     */
    private val iconSize = DensityUtils.dpToPx(context, 40f)
    private val borderWidth = DensityUtils.dpToPx(context, 2f)
    /**
     * Placeholder only: init() overwrites it with (borderWidth + iconSize) / 2.
     */
    private var avatarRadius = DensityUtils.spToPx(context, 21f).toFloat()
    private var clickListener: PlayerClickListener? = null

    /**
     * 球员对象和bitmap映射
     */
    private var avatarBitmaps = HashMap<FootballTeamPlayerBean, Bitmap?>()

    /**
     * Keyed by playerId, while avatarBitmaps is keyed by the bean itself; draw joins the two
     * through it.key.playerId.
     */
    private var playerRects = HashMap<Long, Rect?>() // 球员位置、区域大小

    /**
     * Runs after iconSize and borderWidth are set because it follows them in declaration order;
     * placed above them, avatarRadius would be computed from zeros.
     */
    init {
        init(context, attributeSet, defStyle)
    }

    fun interface PlayerClickListener {
        fun onPlayerClick(playerBean: FootballTeamPlayerBean)
    }

    // 绑定球员bitmap
    fun bindAvatar(playerBean: FootballTeamPlayerBean, bitmap: Bitmap?) {
        // A null bitmap is ignored, so the player stays undrawn and unclickable until a real
        // bitmap arrives.
        if (bitmap != null) {
            avatarBitmaps[playerBean] = bitmap
            refreshPlayer(playerBean)
        }
    }

    // 更新球员区域大小
    fun updateRect(playerBean: FootballTeamPlayerBean) {
        // The rect is an iconSize square anchored at the bean's left/top; e.g. left 100, top 200,
        // iconSize 120 gives (100,200)-(220,320).
        playerRects[playerBean.playerId] =
            Rect(
                playerBean.left,
                playerBean.top,
                playerBean.left + iconSize,
                playerBean.top + iconSize,
            )
    }

    // 刷新球员
    fun refreshPlayer(playerBean: FootballTeamPlayerBean) {
        updateRect(playerBean)
        invalidate()
    }

    // 进球次数和乌龙球次数可以多于1，需要重复绘制图标
    fun Canvas?.drawIconRepeat(rect: Rect, bitmap: Bitmap?) {
        if (bitmap != null) {
            // The first icon of a row starts three quarters of a bitmap width left of rect.right,
            // overlapping the avatar's bottom-right corner.
            if (iconOffset == 0f) {
                iconOffset = -bitmap.width * 3 / 4f
            }
            this?.drawBitmap(
                bitmap,
                iconOffset + rect.right,
                rect.bottom * 1f - bitmap.height * 3 / 4,
                null
            )
            // Each further icon moves right by 2/5 of its width, so icons overlap. E.g. width 40
            // gives x = right-30, right-14, right+2 for three goals; penalties and own goals
            // continue the same row because the offset resets only per player.
            iconOffset += (bitmap.width * 2 / 5).toFloat()
        }
    }

    // 显示红牌，黄牌
    fun Canvas?.drawCornerIcon(rect: Rect, bitmap: Bitmap?) {
        if (bitmap != null && this != null) {
            // Overhangs the rect's top-left corner by a quarter of the bitmap's width and height.
            this.drawBitmap(bitmap,
                rect.left - (bitmap.width / 4).toFloat(),
                rect.top - (bitmap.height / 4).toFloat(),
                null)
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawARGB(0, 0, 0, 0)
        // Sets anti-aliasing and bitmap filtering on every paint, smoothing avatars scaled into
        // their rects.
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        avatarBitmaps.entries.forEach {
            iconOffset = 0f // 可能会重复绘制图标，每次开始绘制的时候0
            playerRects[it.key.playerId]?.apply {
                // Players at a zero or negative coordinate are not drawn, though onTouchEvent
                // still hit-tests their rects.
                if (top > 0 && left > 0) {
                    // Since avatarRadius = (borderWidth + iconSize)/2, this centre equals left +
                    // iconSize/2, the same as the white disc; e.g. iconSize 120 and borderWidth 6
                    // give radius 69 around a disc of 60.
                    canvas?.drawCircle( // 头像背景
                        left + avatarRadius - borderWidth / 2,
                        top + avatarRadius - borderWidth / 2,
                        avatarRadius + borderWidth,
                        playerBgPaint!!,
                    )
                    canvas?.drawCircle( // 头像背景
                        left.toFloat() + iconSize / 2f,
                        top.toFloat() + iconSize / 2f,
                        iconSize / 2f,
                        borderPaint!!, // 白色底色
                    )
                    // 头像区域(父区域)
                    if (it.value != null && it.value?.isRecycled == false) {
                        // Scales the whole avatar into the rect; a recycled bitmap is skipped
                        // because drawing one throws.
                        canvas?.drawBitmap(it.value!!, null, this, null) // 头像
                    }
                    if (it.key.isOut == 1) { //替换
                        replacementBitmap?.let { bitmap ->
                            canvas?.drawBitmap(bitmap,
                                (right - bitmap.width * 3 / 4).toFloat(),
                                top - (bitmap.height / 4).toFloat(),
                                null) }
                    }

                    // Red takes precedence, so at most one card icon is drawn.
                    if (it.key.red == 1) { // 红牌
                        canvas.drawCornerIcon(this, redCardBitmap)
                    } else if (it.key.yellow == 1) { // 黄牌
                        canvas.drawCornerIcon(this, yellowCardBitmap)
                    }

                    // One icon per goal; a null count counts as zero.
                    if ((it.key.goal ?: 0) > 0) { // 进球
                        (1..it.key.goal!!).forEach { _ ->
                            canvas.drawIconRepeat(this, goalBitmap)
                        }
                    }
                    if ((it.key.penaltyGoal ?: 0) > 0) { // 点球
                        (1..it.key.penaltyGoal!!).forEach { _ ->
                            canvas.drawIconRepeat(this, penaltyBitmap)
                        }
                    }
                    if ((it.key.ownGoal ?: 0) > 0) { //乌龙
                        (1..it.key.ownGoal!!).forEach { _ ->
                            canvas.drawIconRepeat(this, ownGoalBitmap)
                        }
                    }
                    "${it.key.number} ${it.key.playerName}".apply {
                        // Centres the text on left + avatarRadius and puts its baseline 1.5 text
                        // sizes below the rect.
                        val nameWidth = textPaint?.measureText(this) ?: 0f
                        canvas?.drawText(
                            this,
                            left + avatarRadius - nameWidth / 2,
                            bottom * 1f + (textPaint?.textSize!! * 3) / 2,
                            textPaint!! // 球员姓名
                        )
                    }
                }
            }
        }
    }

    fun init(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        playerBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.player_bg)
            isAntiAlias = true
        }
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.white)
            isAntiAlias = true
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.player_text)
            isAntiAlias = true
            textSize = DensityUtils.spToPx(context, 10f).toFloat()
        }
        avatarRadius = (borderWidth + iconSize) / 2f
        // Each cast expects a bitmap drawable; any other drawable type throws ClassCastException
        // during construction.
        replacementBitmap =
            (context.getDrawable(R.drawable.ic_football_replacement) as BitmapDrawable).bitmap
        redCardBitmap = (context.getDrawable(R.drawable.ic_football_red) as BitmapDrawable).bitmap
        yellowCardBitmap = (context.getDrawable(R.drawable.ic_football_yellow) as BitmapDrawable).bitmap
        goalBitmap = (context.getDrawable(R.drawable.ic_football_goal) as BitmapDrawable).bitmap
        penaltyBitmap = (context.getDrawable(R.drawable.ic_football_penalty) as BitmapDrawable).bitmap
        ownGoalBitmap = (context.getDrawable(R.drawable.ic_football_own_goal) as BitmapDrawable).bitmap
    }

    /**
     * Forgets every player without calling invalidate, so the old frame stays until the next
     * redraw.
     */
    fun clear () {
        playerRects.clear()
        avatarBitmaps.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            avatarBitmaps.entries.forEach {
                playerRects[it.key.playerId]?.apply {
                    if (this.contains(event.x.toInt(), event.y.toInt())) {
                        clickListener?.onPlayerClick(it.key)
                        return true
                    }
                }
            }
        }
        return true
    }

    fun setOnClickListener(mPlayerClickListener: PlayerClickListener) {
        clickListener = mPlayerClickListener
    }

}
