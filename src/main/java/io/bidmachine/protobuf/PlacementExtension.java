package io.bidmachine.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import io.bidmachine.protobuf.adcom.ApiFramework;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Protobuf type {@code io.bidmachine.protobuf.PlacementExtension}
 */
@SuppressWarnings("unused")
public final class PlacementExtension extends GeneratedMessageV3
     implements PlacementExtensionOrBuilder {

  private static final long serialVersionUID = 0L;

  private int bitField0_;

  /**
   * Used by buildPartial, which fills in the fields after construction.
   */
  private PlacementExtension(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Defaults shared by the default instance and the parse constructor: an empty id and the shared
   * empty list.
   */
  private PlacementExtension() {
    adSpaceId_ = "";
    cache_ = Collections.emptyList();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Always empty. The parse loop skips undeclared fields without storing them, and the builder's
    // setUnknownFields and mergeUnknownFields ignore their argument, so re-serializing never
    // carries such fields.
    return UnknownFieldSet.getDefaultInstance();
  }
  private PlacementExtension(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults, so fields absent on the wire keep them.
    this();
    int mutable_bitField0_ = 0;
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop.
          case 0:
            done = true;
            break;
          // Tags for undeclared fields are skipped and not kept. skipField returns false on an
          // end-group tag, which also ends this message.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. readStringRequireUtf8
          // rejects invalid UTF-8 here instead of on later access.
          case 10: {
            String s = input.readStringRequireUtf8();

            adSpaceId_ = s;
            break;
          }
          // Tag 18 is field 2, length-delimited, since (2 << 3) | 2 = 18. Each occurrence appends
          // one CachedPlacement, so entries keep their wire order.
          case 18: {
            // Bit 0x2 records that cache_ has been replaced by a private ArrayList. Until then it
            // still points at the shared empty list from the constructor, which must not be
            // mutated.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              cache_ = new java.util.ArrayList<CachedPlacement>();
              mutable_bitField0_ |= 0x00000002;
            }
            cache_.add(
                input.readMessage(CachedPlacement.parser(), extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom keep the fields read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the unfinished message attached to the exception also
      // exposes cache only as a read-only list.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        cache_ = Collections.unmodifiableList(cache_);
      }
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PlacementExtension.class, Builder.class);
  }

  public interface CachedPlacementOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     * Ad API framework.
     * </pre>
     *
     * @return The enum numeric value on the wire for api.
     */
    int getApiValue();
    /**
     * <pre>
     * Ad API framework.
     * </pre>
     *
     * @return The api.
     */
    ApiFramework getApi();

    /**
     * <pre>
     * The auction price estimate for the request from an Ad buyer.
     * </pre>
     *
     * <code>double price_estimate = 2;</code>
     * @return The priceEstimate.
     */
    double getPriceEstimate();

    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    int getTokensCount();
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    boolean containsTokens(
        String key);
    /**
     * Use {@link #getTokensMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getTokens();
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    Map<String, String>
    getTokensMap();
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    /* nullable */
String getTokensOrDefault(
        String key,
        /* nullable */
String defaultValue);
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    String getTokensOrThrow(
        String key);

    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    List<Any> 
        getExtList();
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    Any getExt(int index);
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    int getExtCount();
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    List<? extends AnyOrBuilder> 
        getExtOrBuilderList();
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    AnyOrBuilder getExtOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code io.bidmachine.protobuf.PlacementExtension.CachedPlacement}
   */
  public static final class CachedPlacement extends
      GeneratedMessageV3 implements
      CachedPlacementOrBuilder {
  private static final long serialVersionUID = 0L;
    private int bitField0_;
    // Use CachedPlacement.newBuilder() to construct.
    private CachedPlacement(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private CachedPlacement() {
      api_ = 0;
      priceEstimate_ = 0D;
      ext_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private CachedPlacement(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the defaults, so fields absent on the wire keep them.
      this();
      int mutable_bitField0_ = 0;
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, since (1 << 3) | 0 = 8. The raw number is kept even
            // when ApiFramework has no constant for it, so it survives re-serializing.
            case 8: {
              int rawValue = input.readEnum();

              api_ = rawValue;
              break;
            }
            // Tag 17 is field 2 as a fixed 64-bit value, since (2 << 3) | 1 = 17.
            case 17: {

              priceEstimate_ = input.readDouble();
              break;
            }
            // Tag 26 is field 3, since (3 << 3) | 2 = 26. Each map entry arrives as its own
            // length-delimited key/value message.
            case 26: {
              // Bit 0x4 marks that tokens_ was created during this parse. If the field never
              // appears, tokens_ stays null and readers see the shared empty map.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                tokens_ = MapField.newMapField(
                    TokensDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000004;
              }
              MapEntry<String, String>
              tokens__ = input.readMessage(
                  TokensDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              // A repeated key overwrites the earlier value, so the last entry on the wire wins.
              tokens_.getMutableMap().put(
                  tokens__.getKey(), tokens__.getValue());
              break;
            }
            // Tag 42 is field 5, since (5 << 3) | 2 = 42. Each occurrence appends one Any. Bit 0x8
            // makes sure the constructor's empty list is replaced before the first add.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                ext_ = new java.util.ArrayList<Any>();
                mutable_bitField0_ |= 0x00000008;
              }
              ext_.add(
                  input.readMessage(Any.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom keep the fields read before
        // the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so the unfinished message attached to the exception also
        // exposes ext only as a read-only list.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          ext_ = Collections.unmodifiableList(ext_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      // Only field 3 is a map. Any other number is a caller error and throws.
      switch (number) {
        case 3:
          return internalGetTokens();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CachedPlacement.class, Builder.class);
    }

    public static final int API_FIELD_NUMBER = 1;
    private int api_;
    /**
     * <pre>
     * Ad API framework.
     * </pre>
     *
     * @return The enum numeric value on the wire for api.
     */
    @Override public int getApiValue() {
      return api_;
    }
    /**
     * <pre>
     * Ad API framework.
     * </pre>
     *
     * @return The api.
     */
    @Override public ApiFramework getApi() {
      @SuppressWarnings("deprecation")
      ApiFramework result = ApiFramework.valueOf(api_);
      // valueOf returns null for numbers with no constant. That case maps to UNRECOGNIZED, while
      // getApiValue still returns the raw number.
      return result == null ? ApiFramework.UNRECOGNIZED : result;
    }

    public static final int PRICE_ESTIMATE_FIELD_NUMBER = 2;
    private double priceEstimate_;
    /**
     * <pre>
     * The auction price estimate for the request from an Ad buyer.
     * </pre>
     *
     * <code>double price_estimate = 2;</code>
     * @return The priceEstimate.
     */
    @Override
    public double getPriceEstimate() {
      return priceEstimate_;
    }

    public static final int TOKENS_FIELD_NUMBER = 3;
    private static final class TokensDefaultEntryHolder {
      static final MapEntry<
          String, String> defaultEntry =
              MapEntry
              .<String, String>newDefaultInstance(
                  ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_TokensEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    private MapField<
        String, String> tokens_;
    private MapField<String, String>
    internalGetTokens() {
      // tokens_ stays null until an entry is parsed. Reads then get a shared empty map field
      // instead of allocating one.
      if (tokens_ == null) {
        return MapField.emptyMapField(
            TokensDefaultEntryHolder.defaultEntry);
      }
      return tokens_;
    }

    @Override
    public int getTokensCount() {
      return internalGetTokens().getMap().size();
    }
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */

    @Override
    public boolean containsTokens(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetTokens().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTokensMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getTokens() {
      return getTokensMap();
    }
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    @Override

    public Map<String, String> getTokensMap() {
      return internalGetTokens().getMap();
    }
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    @Override

    public /* nullable */
String getTokensOrDefault(
        String key,
        /* nullable */
String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = internalGetTokens().getMap();
      // containsKey decides, so defaultValue is returned only for absent keys.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * A collection of keys to ad ids by which the ad may cached.
     * </pre>
     *
     * <code>map&lt;string, string&gt; tokens = 3;</code>
     */
    @Override

    public String getTokensOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = internalGetTokens().getMap();
      if (!map.containsKey(key)) {
        // An absent key throws instead of returning null.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int EXT_FIELD_NUMBER = 5;
    private List<Any> ext_;
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    @Override
    public List<Any> getExtList() {
      return ext_;
    }
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    @Override
    public List<? extends AnyOrBuilder>
        getExtOrBuilderList() {
      return ext_;
    }
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    @Override
    public int getExtCount() {
      return ext_.size();
    }
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    @Override
    public Any getExt(int index) {
      return ext_.get(index);
    }
    /**
     * <pre>
     * List of additional attributes
     * that are specific to the transaction.
     * </pre>
     *
     * <code>repeated .google.protobuf.Any ext = 5;</code>
     */
    @Override
    public AnyOrBuilder getExtOrBuilder(
        int index) {
      return ext_.get(index);
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false. There are no required fields, so
     * the check always ends true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // api is written only when it differs from API_FRAMEWORK_INVALID's number. A message holding
      // that value serializes with no field 1.
      if (api_ != ApiFramework.API_FRAMEWORK_INVALID.getNumber()) {
        output.writeEnum(1, api_);
      }
      // Java compares -0.0 equal to 0.0, so a negative zero is not written and reads back as 0.0.
      // NaN compares unequal to 0.0 and is written.
      if (priceEstimate_ != 0D) {
        output.writeDouble(2, priceEstimate_);
      }
      // Each map entry is written as a separate field 3 message, in the map's iteration order.
      for (Map.Entry<String, String> entry
           : internalGetTokens().getMap().entrySet()) {
        MapEntry<String, String>
        tokens__ = TokensDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        output.writeMessage(3, tokens__);
      }
      for (int i = 0; i < ext_.size(); i++) {
        output.writeMessage(5, ext_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The message is immutable, so the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (api_ != ApiFramework.API_FRAMEWORK_INVALID.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, api_);
      }
      if (priceEstimate_ != 0D) {
        size += CodedOutputStream
          .computeDoubleSize(2, priceEstimate_);
      }
      // Entry messages are rebuilt exactly as in writeTo, so the computed size matches the bytes
      // written.
      for (Map.Entry<String, String> entry
           : internalGetTokens().getMap().entrySet()) {
        com.google.protobuf.MapEntry<String, String>
        tokens__ = TokensDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream
            .computeMessageSize(3, tokens__);
      }
      for (int i = 0; i < ext_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, ext_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CachedPlacement)) {
        return super.equals(obj);
      }
      CachedPlacement other = (CachedPlacement) obj;

      if (api_ != other.api_) return false;
      // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. hashCode
      // uses the same bits, so equal messages hash alike.
      if (Double.doubleToLongBits(getPriceEstimate())
          != Double.doubleToLongBits(
              other.getPriceEstimate())) return false;
      if (!internalGetTokens().equals(
          other.internalGetTokens())) return false;
      if (!getExtList()
          .equals(other.getExtList())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a message whose hash really is 0 recomputes it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + API_FIELD_NUMBER;
      hash = (53 * hash) + api_;
      hash = (37 * hash) + PRICE_ESTIMATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          Double.doubleToLongBits(getPriceEstimate()));
      // An empty map or list adds nothing here. The field number is mixed in before the contents,
      // so the same contents under different fields hash differently.
      if (!internalGetTokens().getMap().isEmpty()) {
        hash = (37 * hash) + TOKENS_FIELD_NUMBER;
        hash = (53 * hash) + internalGetTokens().hashCode();
      }
      if (getExtCount() > 0) {
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExtList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static CachedPlacement parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CachedPlacement parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CachedPlacement parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CachedPlacement parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CachedPlacement parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CachedPlacement parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static CachedPlacement parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static CachedPlacement parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CachedPlacement parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CachedPlacement parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CachedPlacement prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder skips the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code io.bidmachine.protobuf.PlacementExtension.CachedPlacement}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        CachedPlacementOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor;
      }

      @SuppressWarnings({"rawtypes"})
      @Override
      protected MapField internalGetMapField(
          int number) {
        // Only field 3 is a map. Any other number is a caller error and throws.
        switch (number) {
          case 3:
            return internalGetTokens();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @SuppressWarnings({"rawtypes"})
      @Override
      protected MapField internalGetMutableMapField(
          int number) {
        // Only field 3 is a map. Any other number throws.
        switch (number) {
          case 3:
            return internalGetMutableTokens();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CachedPlacement.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is set, ext starts in builder mode.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getExtFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default. ext goes back to the shared empty list and the
        // builder no longer owns a list.
        super.clear();
        api_ = 0;

        priceEstimate_ = 0D;

        internalGetMutableTokens().clear();
        if (extBuilder_ == null) {
          ext_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          extBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor;
      }

      @Override
      public CachedPlacement getDefaultInstanceForType() {
        return CachedPlacement.getDefaultInstance();
      }

      @Override
      public CachedPlacement build() {
        CachedPlacement result = buildPartial();
        // isInitialized is always true for this type, so this check never throws here.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CachedPlacement buildPartial() {
        CachedPlacement result = new CachedPlacement(this);
        int from_bitField0_ = bitField0_;
        result.api_ = api_;
        result.priceEstimate_ = priceEstimate_;
        // The result shares the builder's map field, frozen here. The builder's next write goes
        // through internalGetMutableTokens, which copies a frozen map first, so the built message
        // never sees later edits.
        result.tokens_ = internalGetTokens();
        result.tokens_.makeImmutable();
        if (extBuilder_ == null) {
          // Freezing the list and clearing bit 0x8 hands it over to the result. The builder must
          // copy it through ensureExtIsMutable before its next change.
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            ext_ = Collections.unmodifiableList(ext_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.ext_ = ext_;
        } else {
          result.ext_ = extBuilder_.build();
        }
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CachedPlacement) {
          return mergeFrom((CachedPlacement)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CachedPlacement other) {
        // Merging the default instance changes nothing, so this returns early.
        if (other == CachedPlacement.getDefaultInstance()) return this;
        // Scalars are copied only when set in other, so a zero api or 0.0 price in other never
        // clears this builder's value. A -0.0 price is skipped too, because it compares equal to
        // 0.0.
        if (other.api_ != 0) {
          setApiValue(other.getApiValue());
        }
        if (other.getPriceEstimate() != 0D) {
          setPriceEstimate(other.getPriceEstimate());
        }
        // Entries from other overwrite matching keys here. Keys found only in this builder stay.
        internalGetMutableTokens().mergeFrom(
            other.internalGetTokens());
        if (extBuilder_ == null) {
          if (!other.ext_.isEmpty()) {
            // When this list is empty, other's read-only list is shared instead of copied. The
            // cleared bit makes any later edit copy it first.
            if (ext_.isEmpty()) {
              ext_ = other.ext_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureExtIsMutable();
              ext_.addAll(other.ext_);
            }
            onChanged();
          }
        } else {
          if (!other.ext_.isEmpty()) {
            // An empty field builder is disposed so other's list can be shared in list mode. A
            // field builder is re-created only when alwaysUseFieldBuilders is set.
            if (extBuilder_.isEmpty()) {
              extBuilder_.dispose();
              extBuilder_ = null;
              ext_ = other.ext_;
              bitField0_ = (bitField0_ & ~0x00000008);
              extBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders
                   ? getExtFieldBuilder() : null;
            } else {
              extBuilder_.addAllMessages(other.ext_);
            }
          }
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CachedPlacement parsedMessage = null;
        try {
          // If parsing fails, the finally block still merges the fields read so far into this
          // builder, and only then is the IOException rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CachedPlacement) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int api_ = 0;
      /**
       * <pre>
       * Ad API framework.
       * </pre>
       *
       * @return The enum numeric value on the wire for api.
       */
      @Override public int getApiValue() {
        return api_;
      }
      /**
       * <pre>
       * Ad API framework.
       * </pre>
       *
       * @param value The enum numeric value on the wire for api to set.
       * @return This builder for chaining.
       */
      public Builder setApiValue(int value) {
        
        // Any int is accepted, including numbers with no ApiFramework constant. getApi then
        // reports UNRECOGNIZED, but the number is still written out.
        api_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Ad API framework.
       * </pre>
       *
       * @return The api.
       */
      @Override
      public ApiFramework getApi() {
        @SuppressWarnings("deprecation")
        ApiFramework result = ApiFramework.valueOf(api_);
        // valueOf returns null for numbers with no constant, which maps to UNRECOGNIZED. The raw
        // number stays available through getApiValue.
        return result == null ? ApiFramework.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * Ad API framework.
       * </pre>
       *
       * @param value The api to set.
       * @return This builder for chaining.
       */
      public Builder setApi(ApiFramework value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        api_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Ad API framework.
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearApi() {
        
        // 0 is the value mergeFrom treats as unset.
        api_ = 0;
        onChanged();
        return this;
      }

      private double priceEstimate_ ;
      /**
       * <pre>
       * The auction price estimate for the request from an Ad buyer.
       * </pre>
       *
       * <code>double price_estimate = 2;</code>
       * @return The priceEstimate.
       */
      @Override
      public double getPriceEstimate() {
        return priceEstimate_;
      }
      /**
       * <pre>
       * The auction price estimate for the request from an Ad buyer.
       * </pre>
       *
       * <code>double price_estimate = 2;</code>
       * @param value The priceEstimate to set.
       * @return This builder for chaining.
       */
      public Builder setPriceEstimate(double value) {
        
        priceEstimate_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The auction price estimate for the request from an Ad buyer.
       * </pre>
       *
       * <code>double price_estimate = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPriceEstimate() {
        
        priceEstimate_ = 0D;
        onChanged();
        return this;
      }

      private MapField<
          String, String> tokens_;
      private MapField<String, String>
      internalGetTokens() {
        // Returns a shared empty map field while nothing has been put, so reads do not allocate.
        if (tokens_ == null) {
          return MapField.emptyMapField(
              TokensDefaultEntryHolder.defaultEntry);
        }
        return tokens_;
      }
      private MapField<String, String>
      internalGetMutableTokens() {
        // Called before any change because every caller is about to mutate the map.
        onChanged();
        if (tokens_ == null) {
          tokens_ = MapField.newMapField(
              TokensDefaultEntryHolder.defaultEntry);
        }
        // A map field frozen by buildPartial may be shared with a built message, so it is copied
        // before the first write.
        if (!tokens_.isMutable()) {
          tokens_ = tokens_.copy();
        }
        return tokens_;
      }
      @Override
      public int getTokensCount() {
        return internalGetTokens().getMap().size();
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */
      @Override

      public boolean containsTokens(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetTokens().getMap().containsKey(key);
      }
      /**
       * Use {@link #getTokensMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getTokens() {
        return getTokensMap();
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */
      @Override

      public Map<String, String> getTokensMap() {
        return internalGetTokens().getMap();
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */
      @Override

      public /* nullable */
String getTokensOrDefault(
          String key,
          /* nullable */
String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map = internalGetTokens().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */
      @Override

      public String getTokensOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map = internalGetTokens().getMap();
        if (!map.containsKey(key)) {
          // An absent key throws instead of returning null.
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearTokens() {
        internalGetMutableTokens().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */

      public Builder removeTokens(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableTokens().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public Map<String, String>
      getMutableTokens() {
        return internalGetMutableTokens().getMutableMap();
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */
      public Builder putTokens(
          String key,
          String value) {
        // Null keys and values are refused, so map values set through this method are never null.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        internalGetMutableTokens().getMutableMap()
            .put(key, value);
        return this;
      }
      /**
       * <pre>
       * A collection of keys to ad ids by which the ad may cached.
       * </pre>
       *
       * <code>map&lt;string, string&gt; tokens = 3;</code>
       */

      public Builder putAllTokens(
          Map<String, String> values) {
        internalGetMutableTokens().getMutableMap()
            .putAll(values);
        return this;
      }

      private List<Any> ext_ =
        Collections.emptyList();
      private void ensureExtIsMutable() {
        // Bit 0x8 set means ext_ is this builder's own ArrayList. Otherwise it may be the empty
        // list or a read-only list shared with a message, and is copied before any change.
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          ext_ = new java.util.ArrayList<Any>(ext_);
          bitField0_ |= 0x00000008;
         }
      }

      private RepeatedFieldBuilderV3<
          Any, Any.Builder, AnyOrBuilder> extBuilder_;

      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      @Override
      public List<Any> getExtList() {
        if (extBuilder_ == null) {
          // A read-only view, so callers cannot change ext_ without going through
          // ensureExtIsMutable.
          return Collections.unmodifiableList(ext_);
        } else {
          return extBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      @Override
      public int getExtCount() {
        if (extBuilder_ == null) {
          return ext_.size();
        } else {
          return extBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      @Override
      public Any getExt(int index) {
        if (extBuilder_ == null) {
          return ext_.get(index);
        } else {
          return extBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder setExt(
          int index, Any value) {
        if (extBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureExtIsMutable();
          ext_.set(index, value);
          onChanged();
        } else {
          extBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder setExt(
          int index, Any.Builder builderForValue) {
        if (extBuilder_ == null) {
          ensureExtIsMutable();
          // The Any is built now, so later changes to builderForValue do not reach this list.
          ext_.set(index, builderForValue.build());
          onChanged();
        } else {
          extBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder addExt(Any value) {
        if (extBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureExtIsMutable();
          ext_.add(value);
          onChanged();
        } else {
          extBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder addExt(
          int index, Any value) {
        if (extBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureExtIsMutable();
          ext_.add(index, value);
          onChanged();
        } else {
          extBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder addExt(
          Any.Builder builderForValue) {
        if (extBuilder_ == null) {
          ensureExtIsMutable();
          ext_.add(builderForValue.build());
          onChanged();
        } else {
          extBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder addExt(
          int index, Any.Builder builderForValue) {
        if (extBuilder_ == null) {
          ensureExtIsMutable();
          ext_.add(index, builderForValue.build());
          onChanged();
        } else {
          extBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder addAllExt(
          Iterable<? extends Any> values) {
        if (extBuilder_ == null) {
          ensureExtIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, ext_);
          onChanged();
        } else {
          extBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder clearExt() {
        if (extBuilder_ == null) {
          ext_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          extBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Builder removeExt(int index) {
        if (extBuilder_ == null) {
          ensureExtIsMutable();
          ext_.remove(index);
          onChanged();
        } else {
          extBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Any.Builder getExtBuilder(
          int index) {
        // Switches ext to builder mode for the rest of this builder's life. index must already be
        // in range.
        return getExtFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      @Override
      public AnyOrBuilder getExtOrBuilder(
          int index) {
        if (extBuilder_ == null) {
          return ext_.get(index);  } else {
          return extBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      @Override
      public List<? extends AnyOrBuilder>
           getExtOrBuilderList() {
        if (extBuilder_ != null) {
          return extBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(ext_);
        }
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Any.Builder addExtBuilder() {
        return getExtFieldBuilder().addBuilder(
            Any.getDefaultInstance());
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public Any.Builder addExtBuilder(
          int index) {
        return getExtFieldBuilder().addBuilder(
            index, Any.getDefaultInstance());
      }
      /**
       * <pre>
       * List of additional attributes
       * that are specific to the transaction.
       * </pre>
       *
       * <code>repeated .google.protobuf.Any ext = 5;</code>
       */
      public List<Any.Builder>
           getExtBuilderList() {
        return getExtFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          Any, Any.Builder, AnyOrBuilder>
          getExtFieldBuilder() {
        if (extBuilder_ == null) {
          // Hands the current list to the field builder, along with whether this builder owns it
          // (bit 0x8). ext_ is nulled afterwards, so from here on every access must go through
          // extBuilder_.
          extBuilder_ = new RepeatedFieldBuilderV3<
              Any, Any.Builder, AnyOrBuilder>(
                  ext_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          ext_ = null;
        }
        return extBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignored, because this type never stores unknown fields.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignored, because this type never stores unknown fields.
        return this;
      }

    }

    private static final CachedPlacement DEFAULT_INSTANCE;
    static {
      // Holds only field defaults. It backs getDefaultInstance, newBuilder and the early return in
      // mergeFrom.
      DEFAULT_INSTANCE = new CachedPlacement();
    }

    public static CachedPlacement getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<CachedPlacement>
        PARSER = new AbstractParser<CachedPlacement>() {
      @Override
      public CachedPlacement parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parsing goes through the private stream constructor. parsePartialFrom skips the
        // isInitialized check.
        return new CachedPlacement(input, extensionRegistry);
      }
    };

    public static Parser<CachedPlacement> parser() {
      return PARSER;
    }

    @Override
    public Parser<CachedPlacement> getParserForType() {
      return PARSER;
    }

    @Override
    public CachedPlacement getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final int AD_SPACE_ID_FIELD_NUMBER = 1;

  /**
   * Holds either a String or a ByteString. Each getter converts on demand and caches the converted
   * form, and volatile makes that swap visible to other threads.
   */
  private volatile Object adSpaceId_;

  /**
   * <pre>
   * String of the Advertise space id.
   * </pre>
   *
   * <code>string ad_space_id = 1 [deprecated = true];</code>
   * @return The adSpaceId.
   */
  @Deprecated
  @Override
  public String getAdSpaceId() {
    Object ref = adSpaceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Replaces the bytes with the decoded String, so later calls skip decoding.
      adSpaceId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * String of the Advertise space id.
   * </pre>
   *
   * <code>string ad_space_id = 1 [deprecated = true];</code>
   * @return The bytes for adSpaceId.
   */
  @Deprecated
  @Override
  public ByteString
      getAdSpaceIdBytes() {
    Object ref = adSpaceId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the encoded bytes. A later getAdSpaceId call switches the field back, so
      // alternating calls convert every time.
      adSpaceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CACHE_FIELD_NUMBER = 2;

  private List<CachedPlacement> cache_;
  /**
   * <pre>
   * A collection of cached keys and prices for Ads participating in an auction.
   * </pre>
   *
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  @Override
  public List<CachedPlacement> getCacheList() {
    return cache_;
  }
  /**
   * <pre>
   * A collection of cached keys and prices for Ads participating in an auction.
   * </pre>
   *
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  @Override
  public List<? extends CachedPlacementOrBuilder> 
      getCacheOrBuilderList() {
    return cache_;
  }
  /**
   * <pre>
   * A collection of cached keys and prices for Ads participating in an auction.
   * </pre>
   *
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  @Override
  public int getCacheCount() {
    return cache_.size();
  }
  /**
   * <pre>
   * A collection of cached keys and prices for Ads participating in an auction.
   * </pre>
   *
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  @Override
  public CachedPlacement getCache(int index) {
    return cache_.get(index);
  }
  /**
   * <pre>
   * A collection of cached keys and prices for Ads participating in an auction.
   * </pre>
   *
   * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
   */
  @Override
  public CachedPlacementOrBuilder getCacheOrBuilder(
      int index) {
    return cache_.get(index);
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false. There are no required fields, so the
   * check always ends true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Field 1 is written only when non-empty. writeString accepts the field whether it currently
    // holds a String or a ByteString.
    if (!getAdSpaceIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, adSpaceId_);
    }
    // Elements are written in list order, one field 2 message each.
    for (int i = 0; i < cache_.size(); i++) {
      output.writeMessage(2, cache_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. The message is immutable, so the cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Must make the same emptiness test as writeTo so the computed size matches the bytes written.
    if (!getAdSpaceIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, adSpaceId_);
    }
    for (int i = 0; i < cache_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, cache_.get(i));
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PlacementExtension)) {
      return super.equals(obj);
    }
    PlacementExtension other = (PlacementExtension) obj;

    // Compares decoded strings, so a String form and a ByteString form of the same text are equal.
    if (!getAdSpaceId()
        .equals(other.getAdSpaceId())) return false;
    if (!getCacheList()
        .equals(other.getCacheList())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a message whose hash really is 0 recomputes it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    hash = (37 * hash) + AD_SPACE_ID_FIELD_NUMBER;
    // adSpaceId is always hashed, even when empty. cache is hashed only when non-empty.
    hash = (53 * hash) + getAdSpaceId().hashCode();
    if (getCacheCount() > 0) {
      hash = (37 * hash) + CACHE_FIELD_NUMBER;
      hash = (53 * hash) + getCacheList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PlacementExtension parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlacementExtension parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlacementExtension parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlacementExtension parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlacementExtension parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PlacementExtension parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PlacementExtension parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PlacementExtension parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PlacementExtension parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PlacementExtension parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PlacementExtension prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.bidmachine.protobuf.PlacementExtension}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PlacementExtensionOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PlacementExtension.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When alwaysUseFieldBuilders is set, cache starts in builder mode.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getCacheFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default. cache goes back to the shared empty list and the
      // builder no longer owns a list.
      super.clear();
      adSpaceId_ = "";

      if (cacheBuilder_ == null) {
        cache_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        cacheBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExtensionsProto.internal_static_bidmachine_protobuf_PlacementExtension_descriptor;
    }

    @Override
    public PlacementExtension getDefaultInstanceForType() {
      return PlacementExtension.getDefaultInstance();
    }

    @Override
    public PlacementExtension build() {
      PlacementExtension result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PlacementExtension buildPartial() {
      PlacementExtension result = new PlacementExtension(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      result.adSpaceId_ = adSpaceId_;
      if (cacheBuilder_ == null) {
        // Freezing cache_ and clearing bit 0x2 hands the list over to the result. The builder must
        // copy it through ensureCacheIsMutable before its next change.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          cache_ = Collections.unmodifiableList(cache_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.cache_ = cache_;
      } else {
        result.cache_ = cacheBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof PlacementExtension) {
        return mergeFrom((PlacementExtension)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PlacementExtension other) {
      // Merging the default instance changes nothing, so this returns early.
      if (other == PlacementExtension.getDefaultInstance()) return this;
      // An empty ad_space_id in other leaves this builder's value alone. The raw field is copied,
      // so a ByteString form is not decoded again.
      if (!other.getAdSpaceId().isEmpty()) {
        adSpaceId_ = other.adSpaceId_;
        onChanged();
      }
      if (cacheBuilder_ == null) {
        if (!other.cache_.isEmpty()) {
          // When this list is empty, other's read-only list is shared instead of copied. The
          // cleared bit makes any later edit copy it first.
          if (cache_.isEmpty()) {
            cache_ = other.cache_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureCacheIsMutable();
            cache_.addAll(other.cache_);
          }
          onChanged();
        }
      } else {
        if (!other.cache_.isEmpty()) {
          // An empty field builder is disposed so other's list can be shared in list mode. A field
          // builder is re-created only when alwaysUseFieldBuilders is set.
          if (cacheBuilder_.isEmpty()) {
            cacheBuilder_.dispose();
            cacheBuilder_ = null;
            cache_ = other.cache_;
            bitField0_ = (bitField0_ & ~0x00000002);
            cacheBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders
                 ? getCacheFieldBuilder() : null;
          } else {
            cacheBuilder_.addAllMessages(other.cache_);
          }
        }
      }
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PlacementExtension parsedMessage = null;
      try {
        // If parsing fails, the finally block still merges the fields read so far into this
        // builder, and only then is the IOException rethrown.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (PlacementExtension) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private Object adSpaceId_ = "";
    /**
     * <pre>
     * String of the Advertise space id.
     * </pre>
     *
     * <code>string ad_space_id = 1 [deprecated = true];</code>
     * @return The adSpaceId.
     */
    @Deprecated
    @Override
    public String getAdSpaceId() {
      Object ref = adSpaceId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Replaces the bytes with the decoded String, so later calls skip decoding.
        adSpaceId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * String of the Advertise space id.
     * </pre>
     *
     * <code>string ad_space_id = 1 [deprecated = true];</code>
     * @return The bytes for adSpaceId.
     */
    @Deprecated
    @Override
    public ByteString
        getAdSpaceIdBytes() {
      Object ref = adSpaceId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // Caches the encoded bytes. A later getAdSpaceId call switches the field back to a String.
        adSpaceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * String of the Advertise space id.
     * </pre>
     *
     * <code>string ad_space_id = 1 [deprecated = true];</code>
     * @param value The adSpaceId to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setAdSpaceId(
        String value) {
      // Null is refused. An empty string leaves field 1 off the wire, because writeTo skips empty
      // ids.
      if (value == null) {
    throw new NullPointerException();
  }
  
      adSpaceId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * String of the Advertise space id.
     * </pre>
     *
     * <code>string ad_space_id = 1 [deprecated = true];</code>
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder clearAdSpaceId() {
      
      // Resets to the default instance's value, so a cleared builder matches a fresh one.
      adSpaceId_ = getDefaultInstance().getAdSpaceId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * String of the Advertise space id.
     * </pre>
     *
     * <code>string ad_space_id = 1 [deprecated = true];</code>
     * @param value The bytes for adSpaceId to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setAdSpaceIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here, so the getters can always decode the stored bytes.
  checkByteStringIsUtf8(value);
      
      adSpaceId_ = value;
      onChanged();
      return this;
    }

    private List<CachedPlacement> cache_ =
      Collections.emptyList();
    private void ensureCacheIsMutable() {
      // Bit 0x2 set means cache_ is this builder's own ArrayList. Otherwise it may be the empty
      // list or a read-only list shared with a message, and is copied before any change.
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        cache_ = new java.util.ArrayList<CachedPlacement>(cache_);
        bitField0_ |= 0x00000002;
       }
    }

    private RepeatedFieldBuilderV3<
        CachedPlacement, CachedPlacement.Builder, CachedPlacementOrBuilder> cacheBuilder_;

    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    @Override
    public List<CachedPlacement> getCacheList() {
      if (cacheBuilder_ == null) {
        // A read-only view, so callers cannot change cache_ without going through
        // ensureCacheIsMutable.
        return Collections.unmodifiableList(cache_);
      } else {
        return cacheBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    @Override
    public int getCacheCount() {
      if (cacheBuilder_ == null) {
        return cache_.size();
      } else {
        return cacheBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    @Override
    public CachedPlacement getCache(int index) {
      if (cacheBuilder_ == null) {
        return cache_.get(index);
      } else {
        return cacheBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder setCache(
        int index, CachedPlacement value) {
      if (cacheBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCacheIsMutable();
        cache_.set(index, value);
        onChanged();
      } else {
        cacheBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder setCache(
        int index, CachedPlacement.Builder builderForValue) {
      if (cacheBuilder_ == null) {
        ensureCacheIsMutable();
        // The CachedPlacement is built now, so later changes to builderForValue do not reach this
        // list.
        cache_.set(index, builderForValue.build());
        onChanged();
      } else {
        cacheBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder addCache(CachedPlacement value) {
      if (cacheBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCacheIsMutable();
        cache_.add(value);
        onChanged();
      } else {
        cacheBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder addCache(
        int index, CachedPlacement value) {
      if (cacheBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCacheIsMutable();
        cache_.add(index, value);
        onChanged();
      } else {
        cacheBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder addCache(
        CachedPlacement.Builder builderForValue) {
      if (cacheBuilder_ == null) {
        ensureCacheIsMutable();
        cache_.add(builderForValue.build());
        onChanged();
      } else {
        cacheBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder addCache(
        int index, CachedPlacement.Builder builderForValue) {
      if (cacheBuilder_ == null) {
        ensureCacheIsMutable();
        cache_.add(index, builderForValue.build());
        onChanged();
      } else {
        cacheBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder addAllCache(
        Iterable<? extends CachedPlacement> values) {
      if (cacheBuilder_ == null) {
        ensureCacheIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, cache_);
        onChanged();
      } else {
        cacheBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder clearCache() {
      if (cacheBuilder_ == null) {
        cache_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        cacheBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public Builder removeCache(int index) {
      if (cacheBuilder_ == null) {
        ensureCacheIsMutable();
        cache_.remove(index);
        onChanged();
      } else {
        cacheBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public CachedPlacement.Builder getCacheBuilder(
        int index) {
      // Switches cache to builder mode for the rest of this builder's life. index must already be
      // in range.
      return getCacheFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    @Override
    public CachedPlacementOrBuilder getCacheOrBuilder(
        int index) {
      if (cacheBuilder_ == null) {
        return cache_.get(index);  } else {
        return cacheBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    @Override
    public List<? extends CachedPlacementOrBuilder> 
         getCacheOrBuilderList() {
      if (cacheBuilder_ != null) {
        return cacheBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(cache_);
      }
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public CachedPlacement.Builder addCacheBuilder() {
      return getCacheFieldBuilder().addBuilder(
          CachedPlacement.getDefaultInstance());
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public CachedPlacement.Builder addCacheBuilder(
        int index) {
      return getCacheFieldBuilder().addBuilder(
          index, CachedPlacement.getDefaultInstance());
    }
    /**
     * <pre>
     * A collection of cached keys and prices for Ads participating in an auction.
     * </pre>
     *
     * <code>repeated .bidmachine.protobuf.PlacementExtension.CachedPlacement cache = 2;</code>
     */
    public List<CachedPlacement.Builder>
         getCacheBuilderList() {
      return getCacheFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        CachedPlacement, CachedPlacement.Builder, CachedPlacementOrBuilder>
        getCacheFieldBuilder() {
      if (cacheBuilder_ == null) {
        // Hands the current list to the field builder, along with whether this builder owns it
        // (bit 0x2). cache_ is nulled afterwards, so from here on every access must go through
        // cacheBuilder_.
        cacheBuilder_ = new RepeatedFieldBuilderV3<
            CachedPlacement, CachedPlacement.Builder, CachedPlacementOrBuilder>(
                cache_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        cache_ = null;
      }
      return cacheBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignored, because this type never stores unknown fields.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignored, because this type never stores unknown fields.
      return this;
    }

  }

  private static final PlacementExtension DEFAULT_INSTANCE;
  static {
    // Holds only field defaults. It backs getDefaultInstance, newBuilder and the early return in
    // mergeFrom.
    DEFAULT_INSTANCE = new PlacementExtension();
  }

  public static PlacementExtension getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<PlacementExtension>
      PARSER = new AbstractParser<PlacementExtension>() {
    @Override
    public PlacementExtension parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing goes through the private stream constructor. parsePartialFrom skips the
      // isInitialized check.
      return new PlacementExtension(input, extensionRegistry);
    }
  };

  public static Parser<PlacementExtension> parser() {
    return PARSER;
  }

  @Override
  public Parser<PlacementExtension> getParserForType() {
    return PARSER;
  }

  @Override
  public PlacementExtension getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
