package io.bidmachine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackEventTypeTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final Map<TrackEventType, List<String>> trackUrls = new EnumMap<>(TrackEventType.class);
    private final AdObjectParams params = eventType -> trackUrls.getOrDefault(eventType, Collections.emptyList());
    private HttpServer server;

    /** Answers 404 under /missing and 200 elsewhere, and records each request's method, URI and headers. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " " + exchange.getRequestHeaders().getFirst("Accept")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
            int status = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        trackUrls.put(TrackEventType.TrackingError,
                Collections.singletonList(url("/tracking?e=%%BM_EVENT_CODE%%&r=%%BM_ERROR_REASON%%")));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private String next() throws InterruptedException {
        return received.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void fromNumberFindsAnEventByItsOrtbOrExtendedCode() {
        assertEquals(TrackEventType.Show, TrackEventType.fromNumber(1));
        assertEquals(TrackEventType.Impression, TrackEventType.fromNumber(502));
        assertEquals(TrackEventType.TrackingError, TrackEventType.fromNumber(1001));
        assertNull(TrackEventType.fromNumber(7));
    }

    @Test
    public void anEventIsSentToEachOfItsTrackUrls() throws Exception {
        trackUrls.put(TrackEventType.Show, Arrays.asList(url("/show/a"), url("/show/b")));
        AdObject ad = () -> params;
        TrackEventType.notifyTrack(ad, TrackEventType.Show, null);

        List<String> requests = Arrays.asList(next(), next());
        Collections.sort(requests);
        assertEquals(Arrays.asList("GET /show/a application/json application/json",
                "GET /show/b application/json application/json"), requests);
    }

    @Test
    public void aFailedTrackUrlReportsATrackingErrorWithTheEventAndStatus() throws Exception {
        trackUrls.put(TrackEventType.Click, Collections.singletonList(url("/missing/click")));
        TrackEventType.notifyTrack(params, TrackEventType.Click, null);

        assertEquals("GET /missing/click application/json application/json", next());
        assertEquals("GET /tracking?e=503&r=404 application/json application/json", next());
    }

    @Test
    public void anEventWithAnErrorPingsOnlyTheErrorUrlsAndTheirFailureIsReported() throws Exception {
        trackUrls.put(TrackEventType.Close, Collections.singletonList(url("/close")));
        trackUrls.put(TrackEventType.Error, Collections.singletonList(
                url("/missing/error?a=$%7BBM_ACTION_CODE%7D&r=%25%BM_ERROR_REASON%25%")));
        TrackEventType.notifyTrack(params, TrackEventType.Close, new BMError(7, "no fill"));

        assertEquals("GET /missing/error?a=504&r=7 application/json application/json", next());
        assertEquals("GET /tracking?e=1000&r=404 application/json application/json", next());
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anErrorCodedMinusOneSendsNothing() throws Exception {
        trackUrls.put(TrackEventType.Error, Collections.singletonList(url("/error?r=%%BM_ERROR_REASON%%")));
        TrackEventType.notifyError(params, 500, new BMError(-1, "ignored"));
        TrackEventType.notifyTrackingError(params, 500, new BMError(-1, "ignored"));
        TrackEventType.notifyTrackingError(params, 500, new BMError(3, "sent"));

        assertEquals("GET /tracking?e=500&r=3 application/json application/json", next());
    }
}
