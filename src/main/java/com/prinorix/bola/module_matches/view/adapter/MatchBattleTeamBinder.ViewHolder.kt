/*
 * Declares only a nested ViewHolder with a protected no-argument constructor that passes null as
 * itemView.
 */
package com.prinorix.bola.module_matches.view.adapter

import androidx.recyclerview.widget.RecyclerView

class MatchBattleTeamBinder {
    /**
     * 不带 itemView 的 ViewHolder
     */
    @Suppress("NULL_FOR_NONNULL_TYPE")
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
