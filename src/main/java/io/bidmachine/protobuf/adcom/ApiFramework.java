/*
 * A protobuf enum for API frameworks that builds its own descriptor from its constants, so names
 * and numbers live in one place. Descriptor lookup and the reverse mapping both rely on constant
 * order matching descriptor value order. That holds because buildDescriptor adds values in
 * declaration order and skips only UNRECOGNIZED, the last constant.
 */
package io.bidmachine.protobuf.adcom;

import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * API frameworks of the AdCOM specification (List: API Frameworks), with 0 for an unset value.
 */
public enum ApiFramework implements ProtocolMessageEnum {
  API_FRAMEWORK_INVALID(0),
  API_FRAMEWORK_VPAID_1_0(1),
  API_FRAMEWORK_VPAID_2_0(2),
  API_FRAMEWORK_MRAID_1_0(3),
  API_FRAMEWORK_ORMMA(4),
  API_FRAMEWORK_MRAID_2_0(5),
  API_FRAMEWORK_MRAID_3_0(6),
  API_FRAMEWORK_OMID_1_0(7),
  /**
   * UNRECOGNIZED stands for a number that matches no constant; kept last, it leaves every other
   * ordinal equal to its descriptor index.
   */
  UNRECOGNIZED(-1);

  /**
   * Runs after all constants exist, as Java initialises enum constants first, which
   * buildDescriptor needs since it walks values().
   */
  private static final Descriptors.EnumDescriptor descriptor = buildDescriptor();

  private final int value;

  ApiFramework(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // UNRECOGNIZED has no number of its own, so its -1 is never written out.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Null for a number with no constant.
   */
  public static ApiFramework valueOf(int value) {
    // Linear scan over the nine constants: 5 gives API_FRAMEWORK_MRAID_2_0, while 8 and -1 give
    // null because UNRECOGNIZED is skipped.
    for (ApiFramework framework : values()) {
      if (framework != UNRECOGNIZED && framework.value == value) {
        return framework;
      }
    }
    return null;
  }

  public static ApiFramework valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
    if (valueDescriptor.getType() != descriptor) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a descriptor made for an unknown number, which maps to UNRECOGNIZED.
    if (valueDescriptor.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Otherwise the index is used as the ordinal; index 2, for example, gives
    // API_FRAMEWORK_VPAID_2_0.
    return values()[valueDescriptor.getIndex()];
  }

  @Override
  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    // The reverse of the lookup above: ordinal 3 reads descriptor value 3,
    // API_FRAMEWORK_MRAID_1_0.
    return descriptor.getValues().get(ordinal());
  }

  @Override
  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return descriptor;
  }

  public static Descriptors.EnumDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * The enum in its own proto3 file, bidmachine/protobuf/adcom.proto.
   */
  private static Descriptors.EnumDescriptor buildDescriptor() {
    EnumDescriptorProto.Builder type = EnumDescriptorProto.newBuilder().setName("ApiFramework");
    for (ApiFramework framework : values()) {
      // proto3 needs the first value to be zero, which API_FRAMEWORK_INVALID, declared first,
      // supplies.
      if (framework != UNRECOGNIZED) {
        type.addValue(EnumValueDescriptorProto.newBuilder()
            .setName(framework.name())
            .setNumber(framework.value));
      }
    }
    FileDescriptorProto file = FileDescriptorProto.newBuilder()
        .setName("bidmachine/protobuf/adcom.proto")
        .setPackage("bidmachine.protobuf.adcom")
        .setSyntax("proto3")
        .addEnumType(type)
        .build();
    try {
      // The file has no dependencies; only the enum descriptor is kept, and its file stays
      // reachable through getFile, which ExtensionsProto imports.
      return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
          .findEnumTypeByName("ApiFramework");
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
