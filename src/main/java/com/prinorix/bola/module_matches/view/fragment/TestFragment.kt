/*
 * Minimal fragment bound to FLeagueMatchViewModel that inflates R.layout.activity_main and writes
 * one fixed log line when its view is set up; fetching, data setup and listeners are empty.
 */
package com.prinorix.bola.module_matches.view.fragment

import android.os.Bundle
import android.util.Log
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.vm.league.football.FLeagueMatchViewModel

class TestFragment : ViewModelFragment<FLeagueMatchViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun fetchData() {
    }

    override fun initView() {
        Log.i("testPosition", "----------======")
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }
}
