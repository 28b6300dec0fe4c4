package com.stansassets.core.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine bridge's object storage: objects are kept under their hash code, which
 * the engine passes back to the plug-in.
 */
public class AN_HashStorage {
    private static final Map<Integer, Object> storage = new HashMap<>();

    public static int add(Object object) {
        int hash = object.hashCode();
        storage.put(hash, object);
        return hash;
    }

    public static Object get(int hash) {
        return storage.get(hash);
    }
}
