/*
 * Holds only nested types: the two-outcome callback, and the HTTP method enum, whose one constant
 * is Get.
 */
package io.bidmachine.core;

import android.support.annotation.Nullable;

/**
 * A request to a server whose answer reaches a callback as a result or an error.
 */
public abstract class NetworkRequest<RequestDataType, ResponseType, ErrorType> {

    public interface Callback<Result, Error> {
        void onSuccess(@Nullable Result result);

        void onFail(@Nullable Error error);
    }

    public enum Method {
        Get
    }
}
