/*
 * Activity that only sets activity_main as its content, with no other setup.
 */
package com.prinorix.bola.module_float

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellavan.bola.R.layout as FloatLayoutIds

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FloatLayoutIds.activity_main)
    }
}
