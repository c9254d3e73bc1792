// Stand-in for the maker's ad and event SDK (not served): no ads; logs events, keeps one flag.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final String TAG = "VTBEventMgr";
    private static final String KEY_PERSONAL = "personal_type";
    private static final VTBEventMgr sInstance = new VTBEventMgr();

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return sInstance;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
        Log.i(TAG, "banner " + activity.getClass().getSimpleName());
    }

    public void statEventActivity(Activity activity) {
        Log.i(TAG, "activity " + activity.getClass().getSimpleName());
    }

    public void statEventTab(Activity activity, String tab) {
        Log.i(TAG, "tab " + tab);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("viterbi_basecore", Context.MODE_PRIVATE);
    }

    public boolean statEventPersonalType(Context context) {
        return preferences(context).getBoolean(KEY_PERSONAL, true);
    }

    public void statEventPersonalType(Context context, boolean personal) {
        preferences(context).edit().putBoolean(KEY_PERSONAL, personal).apply();
    }
}
