/*
 * Application that publishes itself and one SoundPlayManager through its companion, and turns on
 * logging only after privacy consent.
 */
package com.dallatix.xiaoqiuluantan.base

import android.app.Application
import com.gs.pianokeyboardlibrary.SoundPlayManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.viterbi.common.utils.SharedPreferencesUtil

class MyApp : Application() {
    companion object {
        /**
         * Reading either lateinit field before onCreate has run throws.
         */
        lateinit var myApp: MyApp
        lateinit var mSoundPlayManager: SoundPlayManager
    }

    override fun onCreate() {
        super.onCreate()
        myApp = this
        mSoundPlayManager = SoundPlayManager()
        // Without stored consent the log adapter stays off until something calls initThirdSdk.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk()
        }
    }

    fun initThirdSdk() {
        Logger.addLogAdapter(AndroidLogAdapter())
    }
}
