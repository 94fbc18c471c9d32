/*
 * Holds one gift's name, icon strings, needCoin price, orderNo, status and swf settings, all
 * non-null and read-only.
 */
package app.basketball.bean

import app.model.SerializableBase

data class Gift(
        val giftIcon: String,
        val giftIconMini: String,
        val giftName: String,
        val id: Int,
        val mark: Int,
        val needCoin: Int,
        val orderNo: Int,
        val status: Int,
        val swf: String,
        val swfGif: String,
        val swfTime: Int,
        val swfType: Int,
        val type: Int
) : SerializableBase()
