/*
 * Fetches trend data for one market of a game and publishes it through LiveData for the screen.
 * loadCurveData posts curve data, with the loading indicator shown while it runs. loadOptionDetail
 * posts the trend titles, then prepends a header row built from those titles to the option detail
 * list and posts that list. Requests run on the IO dispatcher, so every result goes out with
 * postValue.
 */
package com.prinorix.bola.module_matches.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchDetailApiServiceImpl
import app.basketball.bean.CurveBean as Curve
import app.basketball.bean.CurveDataBean as CurveData
import app.basketball.bean.CurveOptionBean as CurveOption
import com.tellavan.bola.R
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkDetailViewModel : BaseViewModel() {
    val curveData = MutableLiveData<Curve?>()
    val trends = MutableLiveData<ArrayList<String>?>()
    val optionDetails = MutableLiveData<ArrayList<CurveData>?>()

    fun loadMarketDetail(gameId: Int, marketId: Long, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * 比赛走势详细
     */
    fun loadCurveData(trend: String, marketId: Long, gameId: Int) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                MatchDetailApiServiceImpl.getInstance().getCurveData(trend, marketId, gameId)
            // A non-zero code or a null result leaves curveData at its previous value, but the
            // loading indicator is still hidden.
            if (result?.code == 0)
                curveData.postValue(result.data)
            hideLoading()
        }
    }

    /**
     * 获取比赛走势详
     */
    fun loadOptionDetail(
        context: Context,
        marketDetailId: Long?,
        trend: String,
        marketId: Long,
        gameId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null marketDetailId is sent as option id 0.
            val result = MatchDetailApiServiceImpl.getInstance().getOptionDetail(
                optionId = marketDetailId ?: 0,
                marketId = marketId,
                gameIds = gameId,
                trend = trend
            )
            if (result?.code == 0) {
                // Titles are posted whenever the code is 0, even if the option details are empty.
                // In that case optionDetails keeps its earlier value.
                trends.postValue(result.data?.title)
                if (!result.data?.optionDetail.isNullOrEmpty()) {
                    // The header row has one CurveOption per title with zeros elsewhere. For
                    // example, titles ["A", "B"] give two options that carry those strings as
                    // their text.
                    val curveOptions = arrayListOf<CurveOption>()
                    result.data?.title?.forEach {
                        curveOptions.add(
                            CurveOption(
                                0,
                                0,
                                0,
                                it,
                                0.0
                            )
                        )
                    }
                    // The response's own list is changed in place: the header goes in at index 0
                    // under the localized team label, ahead of the data rows.
                    result.data?.optionDetail?.add(
                        0,
                        CurveData(0, 0, 0, curveOptions, context.getString(R.string.team))
                    )
                    optionDetails.postValue(result.data?.optionDetail)
                }
            }
        }
    }
}
