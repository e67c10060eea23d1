/*
 * Static publish-subscribe registry keyed by EventName, shared by the whole process. Functions are
 * never removed, so a function registered twice runs twice.
 */
package com.gallezo.framework.Core.Event;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs every function registered for an event, in the order of registration, on the thread that
 * emits it.
 */
public class EventManager {

    private static Map<EventName, List<EventFunction>> functions = new HashMap<>();

    public static void on(EventName eventName, EventFunction function) {
        // The list is created on the first registration for a name; later calls append to it.
        functions.computeIfAbsent(eventName, name -> new ArrayList<>()).add(function);
    }

    public static void emit(EventName eventName, JSONObject jsonObject) {
        // With no listeners, the loop runs over a fresh empty list and does nothing. An exception
        // from one function stops the functions after it.
        for (EventFunction function : functions.getOrDefault(eventName, new ArrayList<>())) {
            function.run(eventName, jsonObject);
        }
    }
}
