/*
 * Keeps one static list of live activities so they can all be finished together. addActivity first
 * drops entries that are finishing or destroyed, then adds the new activity only if it is not
 * already listed. destory finishes each tracked activity and empties the list.
 */
package com.calretor.plus.summerchenlibrary.utils.baseapp;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录已添加的activity,以便统一finish
 */

public class BaseApplication extends Application{
    public static List<Object> activitys = new ArrayList<Object>();

    public void addActivity(Activity activity){
        for (Iterator<Object> it = activitys.iterator(); it.hasNext(); ) {
            Activity added = (Activity) it.next();
            if (added.isFinishing() || added.isDestroyed()) {
                it.remove();
            }
        }
        if (!activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    public void destory(){
        for (Object activity:activitys){
            ((Activity)activity).finish();
        }
        activitys.clear();
    }
}
