/*
 * Runs once after the first global layout and turns off long-click for each existing tab view of
 * the TabLayout, and on Android 8.0 and later also clears its tooltip text.
 */
package app.ui.tablayout

import android.os.Build
import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout 提示清理器
 * 
 * 功能：
 * - 清除 TabLayout 中所有 Tab 的长按提示
 * - 阻止 Android 系统的工具提示（Tooltip）显示
 * - 在布局完成后自动执行
 */
internal class TabTooltipCleaner(private val tabLayout: TabLayout) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // 移除监听器，避免重复执行
        tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            // A tab or tab view that is null is skipped, and the loop goes on to the next index.
            val tab = tabLayout.getTabAt(i) ?: continue
            val tabView = tab.view ?: continue

            // 禁用长按提示
            tabView.isLongClickable = false

            // Android 8.0+ 清除工具提示文本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tabView.tooltipText = null
            }
        }
    }
}
