/*
 * Single-method listener that GiftManager hands a built GiftBean.
 */
package h.f.a.j.o.svga

interface GiftCallback {
    fun onGift(gift: GiftBean)
}
