/*
 * Holds app-wide constants: the build flavor name and the privacy notice that privacy pages
 * include.
 */
package com.dallatix.xiaoqiuluantan.base;

import com.dallatix.xiaoqiuluantan.BuildConfig;

public class App {
    public static final String viterbi_app_channel = BuildConfig.FLAVOR;
    public static final String APP_PRIVACY = "本应用在您录制演奏时会录制屏幕和麦克风声音,录制的视频只保存在您的设备上。";
}
