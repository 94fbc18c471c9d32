/*
 * Holds a plain RecyclerView holder that wraps a given item view.
 */
package com.prinorix.bola.module_base.view.adapter.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerBinder {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
