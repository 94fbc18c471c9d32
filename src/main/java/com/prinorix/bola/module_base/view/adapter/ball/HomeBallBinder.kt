package com.prinorix.bola.module_base.view.adapter.ball

import androidx.recyclerview.widget.RecyclerView

class HomeBallBinder {
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
