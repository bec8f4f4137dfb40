// Stand-in for the maker's library (not served).
package com.pdo.common.view;

import android.app.Activity;

import java.util.Stack;

public class ActivityManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
