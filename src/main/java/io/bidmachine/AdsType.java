/*
 * An enum with no constants, so no value of this type can be made.
 */
package io.bidmachine;

public enum AdsType {
}
