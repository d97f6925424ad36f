/*
 * Defines two protocol-buffer message types on the GeneratedMessageV3 runtime, each carrying one
 * UTF-8 string in field 1, with a builder and a stream parser for each. Data enters through a
 * builder, which copies its state into a new immutable message in buildPartial, or through a
 * parser, which reads tags from a CodedInputStream into a fresh message and keeps unrecognized
 * fields aside. Each message stores its string as either a String or a ByteString, switches form
 * on first access, and memoizes its size and hash. A static initializer builds the file descriptor
 * and takes its first and second message types for the two accessor tables that the reflective
 * calls use.
 */
package com.alipay.iot.service.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Namespace for the two message types and owner of their shared static descriptors; it has no
 * instance members of its own.
 */
public final class MapEntryProto {

  /**
   * Common type of KeyMessage and KeyBuilder; it adds nothing beyond MessageOrBuilder.
   */
  public interface KeyOrBuilder extends MessageOrBuilder {
  }

  public static final class KeyMessage extends
          GeneratedMessageV3 implements KeyOrBuilder {

    /**
     * Shared empty message whose key is the empty string; newBuilder starts from it, and
     * mergeFromKey skips it by identity.
     */
    private static final KeyMessage defaultInstance =
            new KeyMessage();

    /**
     * Used by getParserForType and the builder's stream merge; each parse creates a new KeyMessage
     * through the stream constructor, which may throw with a partly filled message attached.
     */
    private static final Parser<KeyMessage> PARSER =
      new AbstractParser<KeyMessage>() {

        public KeyMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return new KeyMessage(input, extensionRegistry);
        }
      };

    /**
     * Tri-state cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Holds either a String or a UTF-8 ByteString; getKey and getKeyBytes convert and store the
     * other form lazily, and volatile makes the swapped reference visible to other threads.
     */
    private volatile java.lang.Object key;

    /**
     * Used by buildPartial, which assigns the key right after this constructor returns.
     */
    private KeyMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public KeyMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static KeyMessage getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * The empty string is the field's default, and writeTo skips it, so an unset key costs no
     * bytes.
     */
    private KeyMessage() {
      key = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false. Tag 10 is
     * field 1 with wire type 2: (1 << 3) | 2 = 10. If field 1 appears twice the later value
     * overwrites the earlier one. Any other tag is stored in the unknown-field set so it can be
     * written back out.
     */
    private KeyMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // this() sets key to the empty string first, so input without field 1 yields that default.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              key = input.readStringRequireUtf8();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly read message so callers such as the builder's stream mergeFrom can
        // still merge what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in the protobuf exception type, also carrying the partial
        // message.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so a partial message handed out through an exception
        // still has a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return MapEntryProto.keyDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return MapEntryProto.keyFieldAccessorTable.ensureFieldAccessorsInitialized(
                      MapEntryProto.KeyMessage.class, MapEntryProto.KeyMessage.KeyBuilder.class
              );
    }

    @Override
    public Parser<KeyMessage> getParserForType() {
      return PARSER;
    }

    /**
     * If the field still holds bytes from parsing, they are decoded once as UTF-8 and the String
     * is stored so later calls return it directly.
     */
    public java.lang.String getKey() {
      java.lang.Object ref = key;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        key = s;
        return s;
      }
    }

    /**
     * Converse of getKey: a String is encoded to UTF-8 once and the ByteString kept; writeTo and
     * getSerializedSize call this, so after serialization the field holds bytes.
     */
    public ByteString
    getKeyBytes() {
      java.lang.Object ref = key;
      if (ref instanceof java.lang.String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        key = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * With no required fields, the first call records 1 and returns true, and later calls return
     * the cached answer.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
      // writeString accepts the stored object in either form, String or ByteString.
      if (!getKeyBytes().isEmpty()) {
        writeString(output, 1, key);
      }
      // Unknown fields from parsing are written after field 1, preserving them across a parse and
      // reserialize round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; caching holds because the message is immutable once built.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getKeyBytes().isEmpty()) {
        // Example: key "ab" adds 1 tag byte, 1 length byte and 2 data bytes, so 4.
        size += computeStringSize(1, key);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof MapEntryProto.KeyMessage)) {
        return super.equals(obj);
      }
      MapEntryProto.KeyMessage other =
              (MapEntryProto.KeyMessage) obj;

      boolean result = true;
      result = result && getKey()
              .equals(other.getKey());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // The hash mixes the descriptor, the field number 1, the key text and the unknown fields
      // with fixed multipliers, and is cached in memoizedHashCode, where 0 means not yet computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getKey().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public KeyMessage.KeyBuilder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Goes through the default instance, whose toBuilder returns a blank builder without merging.
     */
    public static KeyMessage.KeyBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    /**
     * For any other message the new builder is seeded by mergeFromKey, copying a non-empty key and
     * the unknown fields.
     */
    public KeyMessage.KeyBuilder toBuilder() {
      return this == defaultInstance
        ? new KeyMessage.KeyBuilder() : new KeyMessage.KeyBuilder().mergeFromKey(this);
    }

    /**
     * Builder variant attached to a parent builder, used when this message is nested in another
     * message being built.
     */
    protected KeyMessage.KeyBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new KeyMessage.KeyBuilder(parent);
    }
    /**
     * Mutable counterpart that collects a key and unknown fields; buildPartial copies the current
     * key reference into a new message, so later setKey calls leave built messages unchanged.
     */
    public static final class KeyBuilder extends
            GeneratedMessageV3.Builder<KeyBuilder> implements KeyOrBuilder {

      /**
       * Like the message field, holds a String or a ByteString; mergeFromKey copies the other
       * message's stored form as it is.
       */
      private java.lang.Object key = "";

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return MapEntryProto.keyFieldAccessorTable.ensureFieldAccessorsInitialized(
                        MapEntryProto.KeyMessage.class, MapEntryProto.KeyMessage.KeyBuilder.class
                );
      }

      private KeyBuilder() {
        initFields();
      }

      private KeyBuilder(
              GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return MapEntryProto.keyDescriptor;
      }

      public MapEntryProto.KeyMessage getDefaultInstanceForType() {
        return MapEntryProto.KeyMessage.getDefaultInstance();
      }

      /**
       * isInitialized on a KeyMessage returns true in every case, so this check does not throw
       * here.
       */
      public MapEntryProto.KeyMessage build() {
        MapEntryProto.KeyMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Unknown fields reach the result through the KeyMessage(Builder) constructor, and the key
       * is assigned directly afterwards.
       */
      public MapEntryProto.KeyMessage buildPartial() {
        MapEntryProto.KeyMessage result = new MapEntryProto.KeyMessage(this);
        result.key = key;
        onBuilt();
        return result;
      }

      public MapEntryProto.KeyMessage.KeyBuilder clone() {
        return super.clone();
      }

      /**
       * A same-type message takes the field-by-field path; any other message goes through the
       * superclass merge, which works through the descriptor and accessor table.
       */
      public MapEntryProto.KeyMessage.KeyBuilder mergeFrom(Message other) {
        if (other instanceof MapEntryProto.KeyMessage) {
          return mergeFromKey((MapEntryProto.KeyMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge rule: an empty key in other leaves this builder's key alone, and a non-empty
       * one replaces it. Example: builder key "a" merged with other key "" keeps "a", and with
       * other key "b" becomes "b". Unknown fields are merged either way, except that the default
       * instance is skipped outright.
       */
      public MapEntryProto.KeyMessage.KeyBuilder mergeFromKey(MapEntryProto.KeyMessage other) {
        if (other == MapEntryProto.KeyMessage
                .getDefaultInstance()) {
          return this;
        }
        if (!other.getKey().isEmpty()) {
          key = other.key;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partly read message is still merged in the finally block, and then
       * the exception propagates, unwrapped to its underlying IOException where there is one.
       */
      public MapEntryProto.KeyMessage.KeyBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        MapEntryProto.KeyMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MapEntryProto.KeyMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromKey(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Null is rejected up front; the empty string is accepted and means the field will not be
       * serialized.
       */
      public MapEntryProto.KeyMessage.KeyBuilder setKey(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        key = value;
        onChanged();
        return this;
      }

    }
  }

  /**
   * Common type of ValueMessage and ValueBuilder, adding nothing beyond MessageOrBuilder.
   */
  public interface ValueOrBuilder extends MessageOrBuilder {
  }

  /**
   * Same layout as KeyMessage, with a single string field value in field 1, bound to the second
   * message type of the file descriptor.
   */
  public static final class ValueMessage extends
          GeneratedMessageV3 implements ValueOrBuilder {

    /**
     * Empty shared instance; newBuilder starts from it and mergeFromValue skips it by identity.
     */
    private static final ValueMessage defaultInstance =
            new ValueMessage();

    private static final Parser<ValueMessage> PARSER =
      new AbstractParser<ValueMessage>() {

        public ValueMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return new ValueMessage(input, extensionRegistry);
        }
      };

    private byte memoizedIsInitialized = -1;

    /**
     * String or UTF-8 ByteString, swapped lazily by getValue and getValueBytes.
     */
    private volatile java.lang.Object value;

    private ValueMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ValueMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static ValueMessage getDefaultInstance() {
      return defaultInstance;
    }

    private ValueMessage() {
      value = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Same stop conditions as the KeyMessage stream constructor: tag 10 reads field 1, a repeated
     * field 1 keeps the later value, other tags go to the unknown-field set.
     */
    private ValueMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              value = input.readStringRequireUtf8();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so the builder's stream merge can keep
        // what was read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Executed even on failure, so an unfinished message still carries a built unknown-field
        // set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return MapEntryProto.valueDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return MapEntryProto.valueFieldAccessorTable.ensureFieldAccessorsInitialized(
                      MapEntryProto.ValueMessage.class, MapEntryProto.ValueMessage.ValueBuilder.class
              );
    }

    @Override
    public Parser<ValueMessage> getParserForType() {
      return PARSER;
    }

    /**
     * Decodes stored bytes once and caches the resulting String.
     */
    public java.lang.String getValue() {
      java.lang.Object ref = value;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        value = s;
        return s;
      }
    }

    /**
     * Encodes a stored String once and caches the ByteString, which serialization then reuses.
     */
    public ByteString
    getValueBytes() {
      java.lang.Object ref = value;
      if (ref instanceof java.lang.String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        value = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public final boolean isInitialized() {
      // Cached answer; the first call stores 1 because the type has no required fields.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
      // An empty value is the default and is omitted from the output.
      if (!getValueBytes().isEmpty()) {
        writeString(output, 1, value);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getValueBytes().isEmpty()) {
        // Example: value "hello" adds 1 tag byte, 1 length byte and 5 data bytes, so 7.
        size += computeStringSize(1, value);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof MapEntryProto.ValueMessage)) {
        return super.equals(obj);
      }
      MapEntryProto.ValueMessage other =
              (MapEntryProto.ValueMessage) obj;

      boolean result = true;
      result = result && getValue()
              .equals(other.getValue());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // Same mixing scheme as KeyMessage, using this type's descriptor and value text, cached in
      // memoizedHashCode.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public MapEntryProto.ValueMessage.ValueBuilder newBuilderForType() {
      return newBuilder();
    }

    public static MapEntryProto.ValueMessage.ValueBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    /**
     * Only a non-default message seeds the builder, through mergeFromValue.
     */
    public MapEntryProto.ValueMessage.ValueBuilder toBuilder() {
      return this == defaultInstance
              ? new MapEntryProto.ValueMessage.ValueBuilder()
              : new MapEntryProto.ValueMessage.ValueBuilder().mergeFromValue(this);
    }

    protected MapEntryProto.ValueMessage.ValueBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new MapEntryProto.ValueMessage.ValueBuilder(parent);
    }
    /**
     * Builder for ValueMessage; within this class its value field is assigned only in
     * mergeFromValue, whether fed a message directly or one parsed from a stream.
     */
    public static final class ValueBuilder extends
            GeneratedMessageV3.Builder<ValueBuilder> implements MapEntryProto.ValueOrBuilder {

      private java.lang.Object value = "";

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return MapEntryProto.valueFieldAccessorTable.ensureFieldAccessorsInitialized(
                        MapEntryProto.ValueMessage.class, MapEntryProto.ValueMessage.ValueBuilder.class
                );
      }

      // Construct using MapEntryProto.ValueMessage.newBuilder()
      private ValueBuilder() {
        initFields();
      }

      private ValueBuilder(
              GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return MapEntryProto.valueDescriptor;
      }

      public MapEntryProto.ValueMessage getDefaultInstanceForType() {
        return MapEntryProto.ValueMessage.getDefaultInstance();
      }

      public MapEntryProto.ValueMessage build() {
        // isInitialized on a ValueMessage returns true, so this check passes.
        MapEntryProto.ValueMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public MapEntryProto.ValueMessage buildPartial() {
        // The value reference is copied after construction; unknown fields pass through the
        // ValueMessage(Builder) constructor.
        MapEntryProto.ValueMessage result = new MapEntryProto.ValueMessage(this);
        result.value = value;
        onBuilt();
        return result;
      }

      public MapEntryProto.ValueMessage.ValueBuilder clone() {
        return super.clone();
      }

      /**
       * Same-type messages use mergeFromValue; others use the superclass merge.
       */
      public MapEntryProto.ValueMessage.ValueBuilder mergeFrom(Message other) {
        if (other instanceof MapEntryProto.ValueMessage) {
          return mergeFromValue((MapEntryProto.ValueMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * An empty value in other leaves this builder's value unchanged, and a non-empty one
       * replaces it; unknown fields are merged unless other is the default instance.
       */
      public MapEntryProto.ValueMessage.ValueBuilder mergeFromValue(MapEntryProto.ValueMessage other) {
        if (other == MapEntryProto.ValueMessage
                .getDefaultInstance()) {
          return this;
        }
        if (!other.getValue().isEmpty()) {
          value = other.value;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Whatever was parsed before a failure is merged before the exception leaves this method.
       */
      public MapEntryProto.ValueMessage.ValueBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        MapEntryProto.ValueMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MapEntryProto.ValueMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromValue(parsedMessage);
          }
        }
        return this;
      }

    }
  }

  /**
   * Set once by the static initializer and read by getDescriptor and the accessor-table methods of
   * the Key types.
   */
  private static final Descriptors.Descriptor
    keyDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    keyFieldAccessorTable;
  /**
   * Counterparts for the Value types, set in the same static initializer.
   */
  private static final Descriptors.Descriptor
    valueDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    valueFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return MapEntryProto.descriptor;
  }

  /**
   * Not final because the assigner callback, rather than the declaration, sets it during
   * internalBuildGeneratedFileFrom.
   */
  private static  Descriptors.FileDescriptor
    descriptor;
  static {
    java.lang.String[] descriptorData = {
      ""
    };
    // The runtime calls this with the built FileDescriptor; it stores it in descriptor and returns
    // null, so no extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        @Override
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          MapEntryProto.descriptor = root;
          return null;
        }
      };
    // No dependency files are passed. This call must precede the lines below, since they read
    // getDescriptor(), which returns the value stored by the assigner.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Index 0 is taken as the Key type and index 1 as the Value type, so the order of message
    // types in the descriptor data must match these positions.
    keyDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // ensureFieldAccessorsInitialized later resolves accessor methods from these field names on
    // the message and builder classes.
    keyFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
      keyDescriptor,
      new java.lang.String[] { "Key", });
    valueDescriptor =
      getDescriptor().getMessageTypes().get(1);
    valueFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
      valueDescriptor,
      new java.lang.String[] { "Value", });
  }
}
