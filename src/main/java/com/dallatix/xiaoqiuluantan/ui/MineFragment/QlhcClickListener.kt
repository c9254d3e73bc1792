/*
 * Clears the cache when tapped and shows the newly measured size.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.view.View
import androidx.fragment.app.Fragment
import com.dallatix.xiaoqiuluantan.databinding.FragmentMineBinding

class QlhcClickListener(private val binding: FragmentMineBinding, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        // Deletes each child of cacheDir but keeps the directory itself; a missing directory gives
        // null, and then nothing is deleted.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        binding.cache.text = cacheSize(context)
    }
}
