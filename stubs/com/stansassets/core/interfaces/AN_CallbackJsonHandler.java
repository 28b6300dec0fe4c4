package com.stansassets.core.interfaces;

/**
 * Stand-in for the engine bridge's callback: receives each answer of the plug-in as JSON.
 */
public interface AN_CallbackJsonHandler {
    void onHandleResult(String json);
}
