package io.bidmachine.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;

import io.bidmachine.protobuf.adcom.ApiFramework;

import org.junit.Test;

import java.util.Arrays;

public class PlacementExtensionTest {
    private static final Any EXT = Any.pack(StringValue.of("extra"));

    private static PlacementExtension.CachedPlacement cached(ApiFramework api, double price, String token) {
        return PlacementExtension.CachedPlacement.newBuilder()
                .setApi(api)
                .setPriceEstimate(price)
                .putTokens("token", token)
                .addExt(EXT)
                .build();
    }

    @Test
    public void aMessageRoundTripsThroughItsBytes() throws Exception {
        PlacementExtension original = PlacementExtension.newBuilder()
                .addCache(cached(ApiFramework.API_FRAMEWORK_MRAID_2_0, 1.25, "a"))
                .addCache(cached(ApiFramework.API_FRAMEWORK_OMID_1_0, 0.5, "b"))
                .build();

        PlacementExtension parsed = PlacementExtension.parseFrom(original.toByteArray());
        assertEquals(original, parsed);
        assertEquals(2, parsed.getCacheCount());
        PlacementExtension.CachedPlacement second = parsed.getCache(1);
        assertEquals(ApiFramework.API_FRAMEWORK_OMID_1_0, second.getApi());
        assertEquals(0.5, second.getPriceEstimate(), 0);
        assertEquals("b", second.getTokensOrThrow("token"));
        assertEquals("extra", second.getExt(0).unpack(StringValue.class).getValue());
    }

    @Test
    public void anApiNumberWithoutAConstantSurvivesAsUnrecognized() throws Exception {
        PlacementExtension original = PlacementExtension.newBuilder()
                .addCache(PlacementExtension.CachedPlacement.newBuilder().setApiValue(42))
                .build();
        PlacementExtension.CachedPlacement parsed = PlacementExtension.parseFrom(original.toByteArray()).getCache(0);
        assertEquals(ApiFramework.UNRECOGNIZED, parsed.getApi());
        assertEquals(42, parsed.getApiValue());
        assertTrue(parsed.toString(), parsed.toString().contains("api: UNKNOWN_ENUM_VALUE_ApiFramework_42"));
    }

    @Test
    public void mergingOverwritesTokensByKeyAndAppendsListEntries() {
        PlacementExtension.CachedPlacement merged = cached(ApiFramework.API_FRAMEWORK_VPAID_1_0, 1, "old").toBuilder()
                .mergeFrom(cached(ApiFramework.API_FRAMEWORK_VPAID_2_0, 2, "new"))
                .build();
        assertEquals("new", merged.getTokensOrThrow("token"));
        assertEquals(Arrays.asList(EXT, EXT), merged.getExtList());
        assertEquals(ApiFramework.API_FRAMEWORK_VPAID_2_0, merged.getApi());

        PlacementExtension one = PlacementExtension.newBuilder().addCache(merged).build();
        assertEquals(2, one.toBuilder().mergeFrom(one).build().getCacheCount());
    }

    @Test
    public void toStringNamesTheFields() {
        String text = PlacementExtension.newBuilder()
                .setAdSpaceId("space")
                .addCache(cached(ApiFramework.API_FRAMEWORK_MRAID_3_0, 3, "t"))
                .build()
                .toString();
        assertTrue(text, text.contains("ad_space_id: \"space\""));
        assertTrue(text, text.contains("api: API_FRAMEWORK_MRAID_3_0"));
        assertTrue(text, text.contains("price_estimate: 3.0"));
        assertTrue(text, text.contains("key: \"token\""));
        assertTrue(text, text.contains("type_url: \"type.googleapis.com/google.protobuf.StringValue\""));
    }

    @Test
    public void truncatedBytesAreRejected() {
        byte[] bytes = PlacementExtension.newBuilder()
                .addCache(cached(ApiFramework.API_FRAMEWORK_ORMMA, 1, "t"))
                .build()
                .toByteArray();
        assertThrows(InvalidProtocolBufferException.class,
                () -> PlacementExtension.parseFrom(Arrays.copyOf(bytes, bytes.length - 3)));
    }
}
