/*
 * Loads the table for one title entry on IO, gives every option row a team name taken by index
 * from its options list, and posts the list. The inherited loading state is shown before the
 * request and hidden after it.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.ExponTitleBean
import app.basketball.bean.MarketBean
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasketballMarkItemViewModel:BaseViewModel(){

	// fields
	private val tableData = MutableLiveData<ArrayList<MarketBean>?>()
	// getter/setter
	fun getTableData(): MutableLiveData<ArrayList<MarketBean>?> = tableData



	// functions
	fun loadTableData(titleTable:ExponTitleBean?) {
		viewModelScope.launch(Dispatchers.IO) {
			// A null title returns before showLoading, so the loading state never appears.
			if (titleTable==null) return@launch
			showLoading()
			val data = MatchDetailApiServiceImpl.getInstance().getExponTable(titleTable.code,titleTable.sourceId,titleTable.sourceType,
				titleTable.seriesId,titleTable.stage)
			if(data!=null){
				if(data.code==0) {
					// 为各选项设置对应的队名，超出范围的置空
					data.data?.map { it ->
						it.bucket?.optionDatas?.mapIndexed { index, bean ->
							if (index < (it.options?.size ?: 0))
								// With 2 options and 3 option rows, rows 0 and 1 take options[0]
								// and options[1], and row 2 gets "", as does any null entry.
								bean.teamName = it.options!![index] ?: ""
							else
								bean.teamName = ""
						}
					}

					tableData.postValue(data.data)
				}
				// Runs for every non-null response, including non-zero codes; a null response
				// skips it.
				handleResult(data.code,data.data?.size,null)
			}
			hideLoading()
		}
	}



}
