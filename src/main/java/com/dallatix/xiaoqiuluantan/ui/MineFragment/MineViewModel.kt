/*
 * Measures the app's cache directory once, when the model is built, and exposes the formatted size
 * as LiveData.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.app.Application
import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MineViewModel(application: Application) : AndroidViewModel(application) {
    val text = MutableLiveData(cacheSize(application))
}

/**
 * walk descends into subfolders and sums only files, so an empty cache gives the formatted size of
 * 0.
 */
fun cacheSize(context: Context): String =
    Formatter.formatFileSize(context, context.cacheDir.walk().filter { it.isFile }.sumOf { it.length() })
