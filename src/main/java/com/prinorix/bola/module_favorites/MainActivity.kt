/*
 * Hosts the module's standalone entry screen, which only inflates the activity_main layout on
 * creation with no further setup.
 */
package com.prinorix.bola.module_favorites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellavan.bola.R.layout as LayoutRes

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_main)
    }
}
