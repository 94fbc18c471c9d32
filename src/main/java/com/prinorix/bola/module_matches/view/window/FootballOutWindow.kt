/*
 * A FootballOutWindow changes only the score format, because the parent's bindData checks for this
 * type.
 */
package com.prinorix.bola.module_matches.view.window

import android.content.Context
import app.basketball.bean.BasketballScore
import app.ui.click.IndexedCallback

class FootballOutWindow(context: Context, private val footballListener: IndexedCallback<BasketballScore>?) : BasketballOutWindow(context, footballListener) {

}
