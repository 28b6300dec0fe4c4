/*
 * Maps ad lifecycle events to numeric codes and sends fire-and-forget GET pings to the tracking
 * URLs that AdObjectParams supplies for each event. A plain event pings its own URLs. An event
 * with an error instead pings the Error URLs, with macros filled in. Any ping that fails is
 * reported once more to the TrackingError URLs, and that last step has no callback, so the chain
 * stops there.
 */
package io.bidmachine.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.bidmachine.ApiRequest;
import io.bidmachine.core.Logger;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;

import java.net.URLConnection;

public enum TrackEventType {

    /**
     * The first number is the ortbValue and the second the ortbExtValue; -1 stands for no code,
     * and Expired has neither.
     */
    Load(-1, 500),
    Impression(-1, 502),
    Show(1, 501),
    Click(-1, 503),
    Close(-1, 504),
    Expired(-1, -1),
    Error(-1, 1000),
    Destroy(-1, 505),
    TrackingError(-1, 1001);

    private int ortbValue;
    private int ortbExtValue;

    TrackEventType(int ortbValue,
                   int ortbExtValue) {
        this.ortbValue = ortbValue;
        this.ortbExtValue = ortbExtValue;
    }

    /**
     * Matches either number and returns the first constant in declaration order. For example, both
     * 501 and 1 give Show, while -1 gives Load because Load is declared first with ortbValue -1.
     */
    @Nullable
    public static TrackEventType fromNumber(int num) {
        for (TrackEventType value : values()) {
            if (value.ortbValue == num || value.ortbExtValue == num) {
                return value;
            }
        }
        return null;
    }

    public static void notifyTrack(@NonNull final AdObject adObject,
                                   @NonNull TrackEventType eventType,
                                   @Nullable BMError error) {
        notifyTrack(adObject.getParams(),
                eventType,
                error);
    }

    /**
     * When an error is present, the event's own URLs are not pinged. Error is reported through
     * notifyError, with this event's ortbExtValue as the action code; for example, a Show error
     * sends 501. Plain event URLs are requested as given, with no macro substitution.
     */
    public static void notifyTrack(@NonNull final AdObjectParams params,
                                   @NonNull final TrackEventType eventType,
                                   @Nullable BMError error) {
        if (error != null) {
            notifyError(params, eventType.ortbExtValue, error);
            return;
        }
        Logger.log("dispatch event to server: " + eventType);
        for (String trackUrl : params.getTrackUrls(eventType)) {
            executeNotify(trackUrl, new NetworkRequest.Callback<String, BMError>() {
                @Override
                public void onFail(@Nullable BMError data) {
                    // A failure without a payload falls back to BMError.Internal, so
                    // notifyTrackingError always receives an error to put into the URL.
                    if (data == null) {
                        data = BMError.Internal;
                    }
                    notifyTrackingError(params, eventType.ortbExtValue, data);
                }

                @Override
                public void onSuccess(@Nullable String data) {
                }
            });
        }
    }

    /**
     * Errors with code -1 are dropped without any request.
     */
    public static void notifyError(@NonNull final AdObjectParams params,
                                   final int actionCode,
                                   @NonNull BMError error) {
        if (error.getCode() == -1) {
            return;
        }
        Logger.log("dispatch error event to server: (" + error.getCode() + ")" + error.getMessage());
        for (String trackUrl : params.getTrackUrls(TrackEventType.Error)) {
            executeNotify(replaceMacros(trackUrl, actionCode, error.getCode()), new NetworkRequest.Callback<String, BMError>() {
                @Override
                public void onFail(@Nullable BMError data) {
                    if (data == null) {
                        data = BMError.Internal;
                    }
                    // A failed error ping is reported with Error's own extension code, 1000,
                    // rather than the original action code.
                    notifyTrackingError(params, TrackEventType.Error.ortbExtValue, data);
                }

                @Override
                public void onSuccess(@Nullable String data) {
                }
            });
        }
    }

    public static void notifyTrackingError(@NonNull final AdObjectParams params,
                                           final int actionCode,
                                           @NonNull BMError error) {
        if (error.getCode() == -1) {
            return;
        }
        Logger.log("dispatch tracking fail to server: (" + error.getCode() + ")" + error.getMessage());
        for (String trackUrl : params.getTrackUrls(TrackingError)) {
            // Passing no callback means a failed tracking-error ping is not reported again, which
            // prevents an endless loop of reports.
            executeNotify(replaceMacros(trackUrl, actionCode, error.getCode()), null);
        }
    }

    /**
     * Each macro is replaced in three spellings: the raw %% form, the URL-encoded %25 form, and
     * the ${...} form with encoded braces. For example, with actionCode 501 and errorReason 3,
     * "%%BM_EVENT_CODE%%" becomes "501" and "$%7BBM_ERROR_REASON%7D" becomes "3". A null or empty
     * URL yields null, which executeNotify then skips.
     */
    @Nullable
    private static String replaceMacros(@Nullable String url, int actionCode, int errorReason) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url
                .replace("%%BM_EVENT_CODE%%", String.valueOf(actionCode))
                .replace("%25%BM_EVENT_CODE%25%", String.valueOf(actionCode))
                .replace("$%7BBM_ACTION_CODE%7D", String.valueOf(actionCode))
                .replace("%%BM_ERROR_REASON%%", String.valueOf(errorReason))
                .replace("%25%BM_ERROR_REASON%25%", String.valueOf(errorReason))
                .replace("$%7BBM_ERROR_REASON%7D", String.valueOf(errorReason));
    }

    /**
     * Sends an asynchronous GET through ApiRequest and skips null or empty URLs. The response body
     * is ignored.
     */
    private static void executeNotify(@Nullable String url, @Nullable NetworkRequest.Callback<String, BMError> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new ApiRequest.Builder<>()
                .url(url)
                .setMethod(NetworkRequest.Method.Get)
                .setDataBinder(new ApiRequest.ApiDataBinder<Object, String>() {
                    @Override
                    protected void prepareHeaders(NetworkRequest<Object, String, BMError> request, URLConnection urlConnection) {
                        urlConnection.addRequestProperty("Accept", "application/json");
                        urlConnection.addRequestProperty("Content-Type", "application/json");
                    }

                    @Nullable
                    @Override
                    protected byte[] obtainData(NetworkRequest<Object, String, BMError> request, URLConnection urlConnection, @Nullable Object data) throws Exception {
                        // Returning null sends the GET without a request body.
                        return null;
                    }

                    @Nullable
                    @Override
                    protected String createSuccessResult(NetworkRequest<Object, String, BMError> request, URLConnection urlConnection, @Nullable byte[] data) throws Exception {
                        // The response is not parsed, so any callback's onSuccess always receives
                        // null.
                        return null;
                    }
                })
                .setCallback(callback)
                .request();
    }

}
