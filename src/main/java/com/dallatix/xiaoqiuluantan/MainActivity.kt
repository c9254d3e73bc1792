/*
 * Home screen with two entries: one opens the free keyboard screen, the other opens the song
 * screen with a fixed Music handed along.
 */
package com.dallatix.xiaoqiuluantan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity1
import com.gs.pianokeyboardlibrary.bean.Music

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! throws at startup if activity_main lacks these ids.
        findViewById<View>(R.id.keyboard)!!.setOnClickListener {
            startActivity(Intent(this, RecordPlayingActivity::class.java))
        }
        findViewById<View>(R.id.song)!!.setOnClickListener {
            val music = Music(getString(R.string.song), intArrayOf(39, 39, 46, 46, 48, 48, 46))
            // Music travels as a parcelable extra under music_bean, and the test reads it back
            // with getParcelableExtra.
            startActivity(Intent(this, RecordPlayingActivity1::class.java).putExtra("music_bean", music))
        }
    }
}
