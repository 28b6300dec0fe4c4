/*
 * Sends one HTTP request per builder call on a shared pool thread and reports through an optional
 * callback. The builder collects URL, method, binder and callback; request() builds the request
 * from them and queues send at once. send asks the binder for headers and an optional body, reads
 * the whole answer into memory and hands those bytes back to the binder to build the result.
 */
package io.bidmachine;

import android.support.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP request sent off the calling thread. The data binder sets the headers, gives the body
 * and turns a 2xx answer into the result; any other status, or a failure to connect, reaches the
 * callback as an error.
 */
public class ApiRequest<RequestDataType, ResponseType> extends NetworkRequest<RequestDataType, ResponseType, BMError> {
    /**
     * A cached pool shared by all requests: each queued send takes an idle thread or a new one, so
     * requests run side by side and none blocks the caller.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final String url;
    private final NetworkRequest.Method method;
    private final ApiDataBinder<RequestDataType, ResponseType> dataBinder;
    @Nullable
    private final NetworkRequest.Callback<ResponseType, BMError> callback;

    private ApiRequest(Builder<RequestDataType, ResponseType> builder) {
        url = builder.url;
        method = builder.method;
        dataBinder = builder.dataBinder;
        callback = builder.callback;
    }

    private void send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Method constants are written like Get, so the name is upper-cased to the HTTP form
            // GET.
            connection.setRequestMethod(method.name().toUpperCase());
            // Headers must be set before any output stream is opened or the response is read.
            dataBinder.prepareHeaders(this, connection);
            // The binder gets no request data here; a null return means the request has no body
            // and output is never enabled.
            byte[] body = dataBinder.obtainData(this, connection, null);
            if (body != null) {
                // Output has to be enabled before getOutputStream, and try-with-resources closes
                // the stream before getResponseCode reads the status.
                connection.setDoOutput(true);
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(body);
                }
            }
            int status = connection.getResponseCode();
            // Only 200 to 299 count as success: a 404, for example, becomes a BMError with code
            // 404, and the result builder never runs.
            if (status < 200 || status > 299) {
                fail(new BMError(status, "Server answered " + status + " for " + url));
                return;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                // The answer is copied in 4096-byte chunks until read returns -1, so a body of any
                // length ends up whole in memory.
                byte[] buffer = new byte[4096];
                for (int read; (read = input.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
            }
            ResponseType result = dataBinder.createSuccessResult(this, connection, answer.toByteArray());
            // Without a callback the result is still built, then dropped.
            if (callback != null) {
                callback.onSuccess(result);
            }
        } catch (Exception e) {
            // Any exception from connecting, writing, reading or the binder is logged with its
            // detail and reported as the shared Internal error.
            Logger.log("request to " + url + " failed: " + e);
            fail(BMError.Internal);
        } finally {
            // disconnect runs on every path, including the early return after a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Failures go nowhere when no callback was given.
     */
    private void fail(BMError error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }

    public static class Builder<RequestDataType, ResponseType> {
        private String url;
        /**
         * Requests default to Get when setMethod is never called.
         */
        private NetworkRequest.Method method = NetworkRequest.Method.Get;
        private ApiDataBinder<RequestDataType, ResponseType> dataBinder;
        @Nullable
        private NetworkRequest.Callback<ResponseType, BMError> callback;

        public Builder<RequestDataType, ResponseType> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<RequestDataType, ResponseType> setMethod(NetworkRequest.Method method) {
            this.method = method;
            return this;
        }

        /**
         * The binder sets the builder's types, so a builder made without them takes the binder's.
         */
        @SuppressWarnings("unchecked")
        public <BinderRequestType, BinderResponseType> Builder<BinderRequestType, BinderResponseType> setDataBinder(
                ApiDataBinder<BinderRequestType, BinderResponseType> dataBinder) {
            // The cast changes only the static type: the same builder object comes back, so a url,
            // method or callback set earlier is kept.
            Builder<BinderRequestType, BinderResponseType> builder = (Builder<BinderRequestType, BinderResponseType>) this;
            builder.dataBinder = dataBinder;
            return builder;
        }

        public Builder<RequestDataType, ResponseType> setCallback(@Nullable NetworkRequest.Callback<ResponseType, BMError> callback) {
            this.callback = callback;
            return this;
        }

        public ApiRequest<RequestDataType, ResponseType> request() {
            // Each call builds a new request from the builder's current values and queues it at
            // once, so one builder can send several requests.
            final ApiRequest<RequestDataType, ResponseType> request = new ApiRequest<>(this);
            executor.execute(request::send);
            return request;
        }
    }

    /**
     * Subclasses decide the wire format: headers first, then the body bytes, then how a 2xx answer
     * becomes a result; exceptions from the last two reach the callback as Internal.
     */
    public abstract static class ApiDataBinder<RequestDataType, ResponseType> {

        protected abstract void prepareHeaders(NetworkRequest<RequestDataType, ResponseType, BMError> request,
                                               URLConnection urlConnection);

        @Nullable
        protected abstract byte[] obtainData(NetworkRequest<RequestDataType, ResponseType, BMError> request,
                                             URLConnection urlConnection,
                                             @Nullable RequestDataType data) throws Exception;

        @Nullable
        protected abstract ResponseType createSuccessResult(NetworkRequest<RequestDataType, ResponseType, BMError> request,
                                                            URLConnection urlConnection,
                                                            @Nullable byte[] data) throws Exception;
    }
}
