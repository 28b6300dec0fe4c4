package com.stansassets.core.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stansassets.core.interfaces.AN_CallbackJsonHandler;

/**
 * Stand-in for the engine bridge: answers go to the engine as JSON.
 */
public class AN_UnityBridge {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static void sendCallback(AN_CallbackJsonHandler callback, Object result) {
        callback.onHandleResult(toJson(result));
    }
}
