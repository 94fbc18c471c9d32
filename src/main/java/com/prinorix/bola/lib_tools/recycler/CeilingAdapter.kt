package com.prinorix.bola.lib_tools.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * 悬停分界线:Adapter扩展接口
 */
abstract class CeilingAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * 判断是否是悬停栏
     * @param position position
     */
    abstract fun isSectionHeader(position: Int): Boolean

    /**
     * 根据指定位置获取栏目标题
     * @param position position
     */
    abstract fun getSectionTitle(position: Int): String
}
