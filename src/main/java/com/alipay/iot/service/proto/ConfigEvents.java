/*
 * Defines the protocol buffer descriptors for a message file and one message type, ConfigEvent,
 * with four string fields, along with its parser and builder. The static block must run first: it
 * stores the built file descriptor in a static field, and the message descriptor and
 * accessor-table fields declared after it read that field in textual order. Bytes are read through
 * the parser into the private parsing constructor. Values are then read through getters that
 * convert lazily between String and ByteString, and written back through writeTo and
 * getSerializedSize. Builder collects values, merges other messages or streams into them, and
 * copies them into a new ConfigEvent in buildPartial.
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

public final class ConfigEvents {
  /**
   * Assigned only by the assigner callback in the static block; getDescriptor returns null if it
   * is called before that block has run.
   */
  private static Descriptors.FileDescriptor fileDescriptor;
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  
  // Builds the file descriptor before the message descriptors are looked up below
  static {
    String[] descriptorData = { "" };
    // The protobuf runtime invokes this callback with the built root descriptor; returning null
    // means no extension registry is supplied for re-parsing options.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
          ConfigEvents.fileDescriptor = root;
          return null;
        }
      };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
  }
  
  /**
   * Message types are looked up by their declaration position in the file, so index 0 is the first
   * message declared, index 1 the second, and so on.
   */
  private static final Descriptors.Descriptor configDescriptor = getDescriptor().getMessageTypes().get(0);
  
  /**
   * The strings are camel-case field names that the accessor table uses to find getter and setter
   * methods by reflection once ensureFieldAccessorsInitialized is called with the concrete
   * classes.
   */
  private static final GeneratedMessageV3.FieldAccessorTable configAccessors = new GeneratedMessageV3.FieldAccessorTable(configDescriptor, new String[] { "TargetId", "TargetVersion", "ConfigKey" });
  
  private static final Descriptors.Descriptor resultDescriptor = getDescriptor().getMessageTypes().get(1);
  
  private static final GeneratedMessageV3.FieldAccessorTable resultAccessors = new GeneratedMessageV3.FieldAccessorTable(resultDescriptor, new String[] { "Result" });
  
  private static final Descriptors.Descriptor reportDescriptor = getDescriptor().getMessageTypes().get(2);
  
  private static final GeneratedMessageV3.FieldAccessorTable reportAccessors = new GeneratedMessageV3.FieldAccessorTable(reportDescriptor, new String[] { "EventTye", "TargetId", "TargetVersion", "KeyName", "ConfigContent", "Message" });
  
  private static final Descriptors.Descriptor errorDescriptor = getDescriptor().getMessageTypes().get(3);
  
  private static final GeneratedMessageV3.FieldAccessorTable errorAccessors = new GeneratedMessageV3.FieldAccessorTable(errorDescriptor, new String[] { "ErrorCode", "ErrorMsg", "TargetId", "ConfigInfo" });
  
  public static interface ConfigEventOrBuilder extends MessageOrBuilder {}
  
  /**
   * Bound to the fourth message type and its accessor table, so reflection sees the fields
   * ErrorCode, ErrorMsg, TargetId and ConfigInfo, which match its getters.
   */
  public static final class ConfigEvent extends GeneratedMessageV3 implements ConfigEventOrBuilder {

    private ConfigEvent(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    /**
     * Every field starts as the empty string, so an absent field reads as "" rather than null,
     * both in the default instance and before parsing.
     */
    private ConfigEvent() {
      this.errorCode = "";
      this.errorMsg = "";
      this.targetId = "";
      this.configInfo = "";
    }
    
    /**
     * Reads tag/value pairs until tag 0 marks end of input; a later occurrence of the same field
     * overwrites the earlier one.
     */
    private ConfigEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front, even when the input would never reach
      // parseUnknownField.
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            // A tag is the field number shifted left three bits plus the wire type, for example
            // field 1 with length-delimited type 2 gives 1*8+2 = 10, and field 4 gives 4*8+2 = 34.
            case 10:
              this.errorCode = input.readStringRequireUtf8();
              continue;
            case 18:
              this.errorMsg = input.readStringRequireUtf8();
              continue;
            case 26:
              this.targetId = input.readStringRequireUtf8();
              continue;
            case 34:
              this.configInfo = input.readStringRequireUtf8();
              continue;
          } 
          // Unrecognised tags are kept in unknownFields so they survive a later writeTo;
          // parseUnknownField returns false on an end-group tag, which also stops the loop.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom still merge whatever fields
        // were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message has a non-null
        // unknownFields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return ConfigEvents.errorDescriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ConfigEvents.errorAccessors.ensureFieldAccessorsInitialized(ConfigEvent.class, (Class)Builder.class);
    }
    
    /**
     * Holds either a String or a ByteString; each getter swaps in the form it just produced, so
     * repeated calls of the same kind do not convert again.
     */
    private volatile Object errorCode;
    
    public String getErrorCode() {
      Object ref = this.errorCode;
      if (ref instanceof String)
        return (String)ref; 
      // The field is not null on this path, since every constructor path stores a String or a
      // ByteString and buildPartial copies the builder's value, which starts as "".
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.errorCode = s;
      return s;
    }
    
    public ByteString getErrorCodeBytes() {
      Object ref = this.errorCode;
      if (ref instanceof String) {
        // Encoding caches the UTF-8 bytes in the field, so writeTo and getSerializedSize reuse
        // them instead of re-encoding on every call.
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.errorCode = bytes;
        return bytes;
      } 
      return (ByteString)ref;
    }
    
    private volatile Object errorMsg;
    
    public String getErrorMsg() {
      Object ref = this.errorMsg;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.errorMsg = s;
      return s;
    }
    
    public ByteString getErrorMsgBytes() {
      Object ref = this.errorMsg;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.errorMsg = bytes;
        return bytes;
      } 
      return (ByteString)ref;
    }
    
    private volatile Object targetId;
    
    public String getTargetId() {
      Object ref = this.targetId;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.targetId = s;
      return s;
    }
    
    public ByteString getTargetIdBytes() {
      Object ref = this.targetId;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.targetId = bytes;
        return bytes;
      } 
      return (ByteString)ref;
    }
    
    private volatile Object configInfo;
    
    public String getConfigInfo() {
      Object ref = this.configInfo;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.configInfo = s;
      return s;
    }
    
    public ByteString getConfigInfoBytes() {
      Object ref = this.configInfo;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.configInfo = bytes;
        return bytes;
      } 
      return (ByteString)ref;
    }
    
    /**
     * -1 means not yet computed, 1 true, 0 false; with no required fields, the first call stores 1
     * and every later call returns true.
     */
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Empty strings are skipped, so a message whose fields are all "" and that has no unknown
     * fields writes zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      // Calling the bytes getter first leaves the field holding a ByteString, which writeString
      // then writes directly.
      if (!getErrorCodeBytes().isEmpty())
        writeString(output, 1, this.errorCode); 
      if (!getErrorMsgBytes().isEmpty())
        writeString(output, 2, this.errorMsg); 
      if (!getTargetIdBytes().isEmpty())
        writeString(output, 3, this.targetId); 
      if (!getConfigInfoBytes().isEmpty())
        writeString(output, 4, this.configInfo); 
      this.unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call, so the size is computed once and then reused.
      int size = memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!getErrorCodeBytes().isEmpty())
        size += computeStringSize(1, this.errorCode); 
      if (!getErrorMsgBytes().isEmpty())
        size += computeStringSize(2, this.errorMsg); 
      if (!getTargetIdBytes().isEmpty())
        size += computeStringSize(3, this.targetId); 
      if (!getConfigInfoBytes().isEmpty())
        size += computeStringSize(4, this.configInfo); 
      size += this.unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
    
    public boolean equals(final Object obj) {
      if (obj == this)
        return true; 
      // Other types are handed to the superclass comparison, which can still match another message
      // with the same descriptor and field values.
      if (!(obj instanceof ConfigEvent))
        return super.equals(obj); 
      ConfigEvent other = (ConfigEvent)obj;
      boolean result = true;
      result = (result && getErrorCode().equals(other.getErrorCode()));
      result = (result && getErrorMsg().equals(other.getErrorMsg()));
      result = (result && getTargetId().equals(other.getTargetId()));
      result = (result && getConfigInfo().equals(other.getConfigInfo()));
      result = (result && this.unknownFields.equals(other.unknownFields));
      return result;
    }
    
    public int hashCode() {
      // Zero marks the value as not cached, so a hash that happens to compute to 0 is recomputed
      // on every call.
      if (memoizedHashCode != 0)
        return memoizedHashCode; 
      int hash = 41;
      // Each field's number is mixed in before its value, so the same string in two different
      // fields yields different hashes.
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getErrorCode().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + getErrorMsg().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + getTargetId().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getConfigInfo().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
    public Builder toBuilder() {
      // The default instance has no values to copy, so it gets a fresh builder rather than an
      // empty merge.
      return (this == defaultInstance) ? new Builder() : (new Builder())
        .mergeFrom(this);
    }
    
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    /**
     * Shared immutable instance with all four fields set to ""; mergeFrom compares against it by
     * identity to skip the work.
     */
    private static final ConfigEvent defaultInstance = new ConfigEvent();
    
    public static ConfigEvent getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * parsePartialFrom does not check initialization; the inherited parse methods use it and
     * perform that check.
     */
    private static final Parser<ConfigEvent> parser = new AbstractParser<ConfigEvent>() {
        
        public ConfigEvents.ConfigEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new ConfigEvents.ConfigEvent(input, extensionRegistry);
        }
      };
    
    public Parser<ConfigEvent> getParserForType() {
      return parser;
    }
    
    public ConfigEvent getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ConfigEvents.ConfigEventOrBuilder {
      private Object errorCode = "";
      
      private Object errorMsg = "";
      
      private Object targetId = "";
      
      private Object configInfo = "";
      

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfigEvents.errorAccessors.ensureFieldAccessorsInitialized(ConfigEvents.ConfigEvent.class, (Class)Builder.class);
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {}
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return ConfigEvents.errorDescriptor;
      }
      
      public ConfigEvents.ConfigEvent getDefaultInstanceForType() {
        return ConfigEvents.ConfigEvent.getDefaultInstance();
      }
      
      /**
       * isInitialized always returns true for this message, so build never throws here.
       */
      public ConfigEvents.ConfigEvent build() {
        ConfigEvents.ConfigEvent result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public ConfigEvents.ConfigEvent buildPartial() {
        // Field values are copied as stored, String or ByteString, without conversion; later
        // setter changes on the builder would not affect the built message.
        ConfigEvents.ConfigEvent result = new ConfigEvents.ConfigEvent(this);
        result.errorCode = this.errorCode;
        result.errorMsg = this.errorMsg;
        result.targetId = this.targetId;
        result.configInfo = this.configInfo;
        onBuilt();
        return result;
      }
      
      public Builder clone() {
        return super.clone();
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ConfigEvents.ConfigEvent)
          return mergeFrom((ConfigEvents.ConfigEvent)other); 
        super.mergeFrom(other);
        return this;
      }
      
      /**
       * Only non-empty fields overwrite; an empty field in other never clears a value. For
       * example, if this builder holds targetId "a" and other has targetId "", the result keeps
       * "a".
       */
      public Builder mergeFrom(ConfigEvents.ConfigEvent other) {
        if (other == ConfigEvents.ConfigEvent.getDefaultInstance())
          return this; 
        if (!other.getErrorCode().isEmpty()) {
          // Copies the raw stored form directly rather than through the getter, so no conversion
          // happens during the merge.
          this.errorCode = other.errorCode;
          onChanged();
        } 
        if (!other.getErrorMsg().isEmpty()) {
          this.errorMsg = other.errorMsg;
          onChanged();
        } 
        if (!other.getTargetId().isEmpty()) {
          this.targetId = other.targetId;
          onChanged();
        } 
        if (!other.getConfigInfo().isEmpty()) {
          this.configInfo = other.configInfo;
          onChanged();
        } 
        // Unknown fields are merged rather than replaced, so fields already held by the builder
        // and fields from other are both kept.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * If parsing fails part-way, the fields decoded so far are still merged into this builder in
       * the finally block before the unwrapped IOException propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ConfigEvents.ConfigEvent parsedMessage = null;
        try {
          parsedMessage = ConfigEvents.ConfigEvent.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ConfigEvents.ConfigEvent)e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the parse error wrapped one,
          // so callers see the underlying stream failure.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

    }
  }
}
