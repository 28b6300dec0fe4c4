/*
 * Defines the contract for recording ad lifecycle events within a session. Each event carries its
 * request, an optional ad object, the ad type and an optional error, and recorded events can be
 * counted per ad type or across all types.
 */
package io.bidmachine.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.OrtbAd;
import io.bidmachine.models.AdObject;

public interface SessionTracker {

    String getSessionId();

    void trackEvent(@NonNull OrtbAd requestObject,
                    @Nullable AdObject adObject,
                    @NonNull AdsType adsType,
                    @NonNull TrackEventType eventType,
                    @Nullable BMError error);

    int getEventCount(@NonNull AdsType adsType,
                      @NonNull TrackEventType eventType);

    int getTotalEventCount(@NonNull TrackEventType eventType);

}
