/*
 * Lists the file names in the recording save directory, or shows a no-works message when there are
 * none, using views built in code rather than a layout.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.R
import com.gs.pianokeyboardlibrary.RecordService
import java.io.File

class PortfolioActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // list() gives null for a missing directory, and orEmpty turns that into the empty-message
        // case; names sort lexicographically.
        val names = File(RecordService.getsaveDirectory(this)).list().orEmpty().sorted()
        setContentView(
            if (names.isEmpty()) TextView(this).apply { setText(R.string.no_works) }
            else ListView(this).apply { adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names) }
        )
    }
}
