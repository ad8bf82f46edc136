// Stand-in for Firebase Analytics (not served): records every event and screen it is given, as a
// log line and in an in-memory list that a test can read (getEvents / clearEvents).
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    /** Name of the event recorded for setCurrentScreen. */
    public static final String SCREEN_VIEW_EVENT = "screen_view";

    private static FirebaseAnalytics instance;

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        record(new Event(name, params == null ? null : new Bundle(params)));
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class",
                screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        record(new Event(SCREEN_VIEW_EVENT, params));
    }

    private static void record(Event event) {
        Log.i(TAG, "event " + event);
        events.add(event);
    }

    /** A copy of the events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void clearEvents() {
        events.clear();
    }

    /** One recorded call: the event name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(name).append(" {");
            if (params != null) {
                String separator = "";
                for (String key : params.keySet()) {
                    text.append(separator).append(key).append('=').append(params.get(key));
                    separator = ", ";
                }
            }
            return text.append('}').toString();
        }
    }
}
