package com.lorrobex.zctt;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class RootApp extends Application {
    private static RootApp instance;
    private final List<Activity> activities = new ArrayList<>();

    public static RootApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity. The process stays, so an activity started just before
     * (such as the login screen) still opens.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
