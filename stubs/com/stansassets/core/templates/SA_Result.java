package com.stansassets.core.templates;

/**
 * Stand-in for the engine bridge's result: a plain success unless a subclass says otherwise.
 */
public class SA_Result {
    public boolean IsSucceeded;

    public SA_Result() {
        this(true);
    }

    protected SA_Result(boolean isSucceeded) {
        IsSucceeded = isSucceeded;
    }
}
