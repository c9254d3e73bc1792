/*
 * Builds a new map on each call that pairs six Android permission name strings with Chinese prompt
 * texts. Each text gives a heading for the permission kind and a line on what it is used for, and
 * ends with three newlines. Callers look up a permission string and get null for any other
 * permission.
 */
package com.dallatix.xiaoqiuluantan.adutil;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    public static Map<String,String> getPersmissionsPrompt(Context context){
        Map<String,String> pm = new HashMap<>();
        // Both storage permissions share the same text, so showing both would repeat it.
        pm.put("android.permission.MANAGE_EXTERNAL_STORAGE","存储权限--\n" +
                "  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        pm.put("android.permission.READ_EXTERNAL_STORAGE","存储权限--\n" +
                "  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        pm.put("android.permission.ACCESS_FINE_LOCATION","定位权限--\n" +
                "  用于获取用户的定位信息\n\n\n");
        pm.put("android.permission.CAMERA","相机权限--\n" +
                "  通过相机拍照获取需要的照片\n\n\n");
        pm.put("android.permission.RECORD_AUDIO","录音权限--\n" +
                "  用于视频录制过程中音频的获取\n\n\n");
        pm.put("android.permission.READ_PHONE_STATE","设备信息权限--\n" +
                "  用于视频模板编辑过程中获取设备id,对使用体验的提升\n\n\n");
        return pm;
    }

}
