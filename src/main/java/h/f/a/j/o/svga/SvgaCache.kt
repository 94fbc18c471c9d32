/*
 * Process-wide holder for a nullable SparseArray of gifts keyed by int, null until assigned.
 */
package h.f.a.j.o.svga

import android.util.SparseArray
import app.basketball.bean.Gift as GiftItem

/**
 * @description: 礼物缓存类
 */
object SvgaCache {
    var entities: SparseArray<GiftItem>? = null
}
