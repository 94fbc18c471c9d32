/*
 * Declares only a bare RecyclerView holder that wraps a given item view. It has a protected
 * constructor and no binding logic.
 */
package com.prinorix.bola.module_base.view.adapter.ball

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeBallBinder {
    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
