package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the game engine's player class (the engine is not rebuilt). The engine sets
 * currentActivity before it calls the plug-in.
 */
public class UnityPlayer {
    /**
     * Nothing in this stub sets this, unlike Unity's player, which sets it.
     */
    public static Activity currentActivity;
}
