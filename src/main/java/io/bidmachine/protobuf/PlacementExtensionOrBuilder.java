/*
 * Read-only view shared by the placement extension message and its builder: the deprecated ad
 * space id as text or UTF-8 bytes, and the cache list read whole, by count or by index.
 */
package io.bidmachine.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface PlacementExtensionOrBuilder extends MessageOrBuilder {

  /**
   * <code>string ad_space_id = 1 [deprecated = true];</code>
   */
  @Deprecated
  String getAdSpaceId();

  @Deprecated
  ByteString getAdSpaceIdBytes();

  /**
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  List<PlacementExtension.CachedPlacement> getCacheList();

  /**
   * The OrBuilder forms let a builder hand out nested entries without building them.
   */
  List<? extends PlacementExtension.CachedPlacementOrBuilder> getCacheOrBuilderList();

  int getCacheCount();

  PlacementExtension.CachedPlacement getCache(int index);

  PlacementExtension.CachedPlacementOrBuilder getCacheOrBuilder(int index);
}
