/*
 * Activity that only sets activity_main as its content view.
 */
package com.prinorix.bola.module_matches

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellavan.bola.R.layout as LayoutRes

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_main)
    }
}
