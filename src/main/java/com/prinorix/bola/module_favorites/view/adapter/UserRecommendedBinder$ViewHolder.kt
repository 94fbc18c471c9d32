/*
 * Declares a bare RecyclerView holder type with only a protected no-argument constructor.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class `UserRecommendedBinder$ViewHolder` protected constructor() : RecyclerView.ViewHolder(null as View)
