/*
 * Builds the protobuf file descriptor for the placement extension messages in code at class load,
 * and keeps the message descriptors and reflection accessor tables for use within the package.
 * buildDescriptor assembles the innermost map entry first, nests it in CachedPlacement and that in
 * PlacementExtension, then links the file against the Any and ApiFramework files it imports. The
 * static fields depend on declaration order: descriptor is initialised before the fields that read
 * from it.
 */
package io.bidmachine.protobuf;

import com.google.protobuf.AnyProto;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.DescriptorProtos.FieldOptions;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import io.bidmachine.protobuf.adcom.ApiFramework;

/**
 * Descriptors of bidmachine/protobuf/extensions.proto:
 * <pre>
 * message PlacementExtension {
 *   string ad_space_id = 1 [deprecated = true];
 *   repeated CachedPlacement cache = 2;
 *   message CachedPlacement {
 *     bidmachine.protobuf.adcom.ApiFramework api = 1;
 *     double price_estimate = 2;
 *     map&lt;string, string&gt; tokens = 3;
 *     repeated google.protobuf.Any ext = 5;
 *   }
 * }
 * </pre>
 */
public final class ExtensionsProto {
  private ExtensionsProto() {}

  private static final Descriptors.FileDescriptor descriptor = buildDescriptor();

  /**
   * Index 0 is the only message type added to the file, PlacementExtension.
   */
  static final Descriptors.Descriptor internal_static_bidmachine_protobuf_PlacementExtension_descriptor =
      descriptor.getMessageTypes().get(0);
  /**
   * The camel-case names follow the field order of the descriptor, ad_space_id then cache; the
   * table uses them to find accessors such as getAdSpaceId.
   */
  static final GeneratedMessageV3.FieldAccessorTable internal_static_bidmachine_protobuf_PlacementExtension_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidmachine_protobuf_PlacementExtension_descriptor,
          new String[] { "AdSpaceId", "Cache", });
  static final Descriptors.Descriptor internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor =
      internal_static_bidmachine_protobuf_PlacementExtension_descriptor.getNestedTypes().get(0);
  /**
   * Four names for api, price_estimate, tokens and ext in declaration order; ext has field number
   * 5 but position 3, so positions and numbers differ.
   */
  static final GeneratedMessageV3.FieldAccessorTable internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor,
          new String[] { "Api", "PriceEstimate", "Tokens", "Ext", });
  /**
   * The map entry gets no accessor table; only its descriptor is kept.
   */
  static final Descriptors.Descriptor internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_TokensEntry_descriptor =
      internal_static_bidmachine_protobuf_PlacementExtension_CachedPlacement_descriptor.getNestedTypes().get(0);

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Every field starts optional; repeated fields override the label afterwards, and the builder is
   * returned so callers can add a type name or options.
   */
  private static FieldDescriptorProto.Builder field(String name, int number, Type type) {
    return FieldDescriptorProto.newBuilder()
        .setName(name)
        .setNumber(number)
        .setType(type)
        .setLabel(Label.LABEL_OPTIONAL);
  }

  private static Descriptors.FileDescriptor buildDescriptor() {
    // The map-entry option marks this key/value message as the storage of a map field, which turns
    // the repeated tokens field into map<string, string>.
    DescriptorProto tokensEntry = DescriptorProto.newBuilder()
        .setName("TokensEntry")
        .addField(field("key", 1, Type.TYPE_STRING))
        .addField(field("value", 2, Type.TYPE_STRING))
        .setOptions(MessageOptions.newBuilder().setMapEntry(true))
        .build();
    // Enum and message fields name their type fully qualified with a leading dot, so resolution
    // doesn't depend on the enclosing scope.
    DescriptorProto cachedPlacement = DescriptorProto.newBuilder()
        .setName("CachedPlacement")
        .addField(field("api", 1, Type.TYPE_ENUM).setTypeName(".bidmachine.protobuf.adcom.ApiFramework"))
        .addField(field("price_estimate", 2, Type.TYPE_DOUBLE))
        .addField(field("tokens", 3, Type.TYPE_MESSAGE).setLabel(Label.LABEL_REPEATED)
            .setTypeName(".bidmachine.protobuf.PlacementExtension.CachedPlacement.TokensEntry"))
        .addField(field("ext", 5, Type.TYPE_MESSAGE).setLabel(Label.LABEL_REPEATED)
            .setTypeName(".google.protobuf.Any"))
        .addNestedType(tokensEntry)
        .build();
    // The deprecated option only marks the field in the descriptor; the OrBuilder interface
    // carries @Deprecated on its accessors to match.
    DescriptorProto placementExtension = DescriptorProto.newBuilder()
        .setName("PlacementExtension")
        .addField(field("ad_space_id", 1, Type.TYPE_STRING)
            .setOptions(FieldOptions.newBuilder().setDeprecated(true)))
        .addField(field("cache", 2, Type.TYPE_MESSAGE).setLabel(Label.LABEL_REPEATED)
            .setTypeName(".bidmachine.protobuf.PlacementExtension.CachedPlacement"))
        .addNestedType(cachedPlacement)
        .build();
    // The enum's descriptor leads to its file, adcom.proto, which must be a dependency for the api
    // field's type to resolve; touching ApiFramework here builds that file first.
    Descriptors.FileDescriptor adcom = ApiFramework.getDescriptor().getFile();
    // Dependencies are listed by file name, and buildFrom below must receive descriptors with
    // exactly those names.
    FileDescriptorProto file = FileDescriptorProto.newBuilder()
        .setName("bidmachine/protobuf/extensions.proto")
        .setPackage("bidmachine.protobuf")
        .setSyntax("proto3")
        .addDependency(AnyProto.getDescriptor().getName())
        .addDependency(adcom.getName())
        .addMessageType(placementExtension)
        .build();
    try {
      // buildFrom resolves every type name against this file and the two given dependencies, and
      // validates the whole, such as duplicate numbers or unknown types.
      return Descriptors.FileDescriptor.buildFrom(file,
          new Descriptors.FileDescriptor[] { AnyProto.getDescriptor(), adcom });
    } catch (Descriptors.DescriptorValidationException e) {
      // The definitions are fixed in code, so a validation error is rethrown unchecked; thrown
      // during static initialisation it surfaces as ExceptionInInitializerError.
      throw new IllegalStateException(e);
    }
  }
}
