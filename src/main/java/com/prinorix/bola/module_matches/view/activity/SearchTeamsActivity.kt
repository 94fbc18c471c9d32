/*
 * Lets the user search teams by name and toggle following them. Every text change, and the Enter
 * key, sends the field's current text to the view model's searchTeams. The view model's results
 * LiveData then replaces the local teams list that SearchTeamsAdapter draws. Taps reported to this
 * activity's onItem flip the follow flag locally, redraw the row and pass the bean to followTeam.
 * Background taps and TeamSelectListener only hide the keyboard.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.SearchTeamsAdapter
import com.prinorix.bola.module_matches.vm.SearchTeamsViewModel

class SearchTeamsActivity : ViewModelActivity<SearchTeamsViewModel>(),
    IndexedCallback<FollowTeamBean> {

    private var adapter: SearchTeamsAdapter? = null
    /**
     * The adapter receives this list and reads it directly, so it is changed in place and never
     * reassigned.
     */
    private var teams: ArrayList<FollowTeamBean> = ArrayList()

    private var backButton: ImageButton? = null
    private var searchEditText: EditText? = null
    private var resultList: RecyclerView? = null
    private var backgroundView: View? = null

    override fun initData(bundle: Bundle?) {
        backButton = findViewById(R.id.search_ib_back)
        searchEditText = findViewById(R.id.search_et)
        resultList = findViewById(R.id.search_rv)
        backgroundView = findViewById(R.id.search_bg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_teams
    }

    inner class TeamSelectListener : IndexedCallback<FollowTeamBean> {
        override fun onItem(child: Int, data: FollowTeamBean) {
            closeKeyBord(searchEditText)
        }
    }

    private val teamClickListener: TeamSelectListener = TeamSelectListener()

    override fun initViews() {
        setStatusBarColor2(R.color.white)
        adapter = SearchTeamsAdapter(teams, this, teamClickListener)
        resultList?.layoutManager = LinearLayoutManager(requireContext())
        resultList?.adapter = adapter
        searchEditText?.requestFocus()
    }

    override fun useTranslucentStatusBar(): Boolean {
        return false
    }

    override fun initListener() {
        backButton?.setOnClickListener { onBackPressed() }
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A search runs on every edit, so typing a five-letter name sends five searches;
                // the text is read from the field, not from s.
                viewModel?.searchTeams(searchEditText?.text?.toString())
            }
        })
        searchEditText?.setOnKeyListener { _, keyCode, _ ->
            //完成
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel?.searchTeams(searchEditText?.text?.toString())
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // its usual way.
            return@setOnKeyListener false
        }
        backgroundView?.setOnClickListener {
            closeKeyBord(searchEditText)
        }
        viewModel?.getSearchResults()?.observe(this, Observer {
            // The list is cleared first, so a null or empty result shows an empty list instead of
            // the old matches.
            teams.clear()
            if (it != null && !it.isEmpty()) {
                teams.addAll(it)
            }
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onItem(child: Int, data: FollowTeamBean) {
        // Positions past the end of the current list are ignored, but the keyboard is still
        // closed.
        if (child < teams.size) {
            val t = teams[child]
            // The new flag comes from the tapped data: 1 becomes 2, and 2 or any other value
            // becomes 1.
            t.isFollow = if (data.isFollow == 1) 2 else 1
            adapter?.notifyItemChanged(child)
            // The updated bean is sent after the row redraws, so the screen changes before the
            // request's outcome is known.
            viewModel?.followTeam(teams[child])
        }
        closeKeyBord(searchEditText)
    }
}
