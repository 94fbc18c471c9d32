/*
 * Lists system languages and applies the one tapped. The activity is itself the item callback
 * given to LanguageAdapter, so a tap reaches onItem, which passes only the row index to
 * setLanguage. Once the view model reports the language as checked, true is sent on the
 * "check_language" channel and the screen closes.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.model.config.SystemLanguage
import com.tellavan.bola.R
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.LanguageAdapter
import com.prinorix.bola.module_user.vm.LanguageViewModel
import me.drakeet.multitype.MultiTypeAdapter

class LanguageActivity : ViewModelActivity<LanguageViewModel>(), IndexedCallback<SystemLanguage> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var languages: ArrayList<SystemLanguage> = arrayListOf()

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun initViews() {
        showTitle(getString(R.string.language))
        recyclerView?.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this, 5.0f)))
        // The adapter holds the languages list itself, so refilling that list in place and calling
        // notifyDataSetChanged is enough to update the rows.
        adapter = MultiTypeAdapter(languages)
        adapter?.register(SystemLanguage::class.java, LanguageAdapter(this))
        recyclerView?.adapter = adapter
        viewModel?.getLanguageList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.setting_rv)
    }

    override fun onItem(index: Int, data: SystemLanguage) {
        // No SystemLanguage value is passed, so the index must line up with the order of the view
        // model's own language list.
        viewModel?.setLanguage(this, index)
    }

    override fun initListener() {
        viewModel?.languagesLiveData?.observe(this) { list ->
            languages.clear()
            languages.addAll(list)
            adapter?.notifyDataSetChanged()
        }
        // A false value is ignored; only true broadcasts and finishes.
        viewModel?.checkedLiveData?.observe(this) {
            if (it) {
                TLiveData.getOrCreate<Boolean>("check_language").send(true)
                finish()
            }
        }
    }

}
