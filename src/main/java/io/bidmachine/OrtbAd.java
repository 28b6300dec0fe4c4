/*
 * A class with no members; only its type can be referred to.
 */
package io.bidmachine;

public class OrtbAd {
}
