package com.dallatix.xiaoqiuluantan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.shitq.dawxxy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
  public static final String APP_NAME = "Shida弹琴";
  public static final String COMPANY = "示例工作室";
  public static final String VIP = "视频教程";
}
