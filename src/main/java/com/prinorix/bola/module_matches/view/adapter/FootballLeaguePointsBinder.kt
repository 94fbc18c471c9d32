/*
 * Declares only a nested ViewHolder that wraps an already created item view.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FootballLeaguePointsBinder {

    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
