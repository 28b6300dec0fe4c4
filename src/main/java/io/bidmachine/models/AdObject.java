/*
 * Gives access to an ad's parameters, such as its tracking URLs.
 */
package io.bidmachine.models;

/**
 * An ad, handed in by the library's caller.
 */
public interface AdObject {
    AdObjectParams getParams();
}
