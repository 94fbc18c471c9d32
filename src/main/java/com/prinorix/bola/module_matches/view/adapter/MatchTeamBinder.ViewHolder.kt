package com.prinorix.bola.module_matches.view.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 球队列表
 */
class MatchTeamBinder {
    /**
     * 不带 itemView 的 ViewHolder
     */
    @Suppress("NULL_FOR_NONNULL_TYPE")
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
