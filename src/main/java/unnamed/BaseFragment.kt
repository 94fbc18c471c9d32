/*
 * Base fragment that inflates its layout from getLayoutId, keeps the host Activity and Context
 * from onAttach, and once the activity is created runs the subclass hooks initData, initView and
 * initListener in that order. It then builds the loading dialog used by showLoading and
 * hideLoading. The context getters read lateinit fields, so they only work after onAttach.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinorix.bola.module_base.view.dialog.LoadingDialog
import com.prinorix.bola.module_base.view.dialog.LoadingDialogGif

abstract class BaseFragment : Fragment() {
    private lateinit var mActivity: Activity
    protected lateinit var mContext: Context
    @get:JvmName("rootView") protected var rootView: View? = null
    protected val mRootView: View? get() = rootView
    private var loadingDialog: LoadingDialogGif? = null

    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initView()
    abstract fun initListener()
    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        setActivity(context as Activity)
        setContext(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onCreateView has set rootView, so the hooks can look up views; initData
        // runs first so views can use its data.
        initData(savedInstanceState)
        initView()
        initListener()
        LoadingDialog(getActivityOrThrow())
        loadingDialog = LoadingDialogGif(getActivityOrThrow())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }


    /**
     * Throws UninitializedPropertyAccessException if called before onAttach has set mActivity.
     */
    fun getActivityOrThrow(): Activity {
        return mActivity
    }

    fun getContextOrThrow(): Context {
        return mContext
    }

    @get:JvmName("contextOrThrow") val contextOrThrow: Context get() = mContext

    fun requireContextOrThrow(): Context = mContext

    fun getRootView(): View? {
        return rootView
    }

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    fun setContext(context: Context) {
        this.mContext = context
    }

    /**
     * Does nothing before onActivityCreated, since loadingDialog stays null until then.
     */
    fun showLoading() {
        loadingDialog?.showLoading()
    }

    fun hideLoading() {
        loadingDialog?.hideLoading()
    }
}
