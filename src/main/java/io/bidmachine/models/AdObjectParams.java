package io.bidmachine.models;

import io.bidmachine.utils.TrackEventType;

import java.util.List;

/**
 * An ad's parameters, handed in by the library's caller.
 */
public interface AdObjectParams {
    /**
     * The URLs to ping when the event happens.
     */
    List<String> getTrackUrls(TrackEventType eventType);
}
