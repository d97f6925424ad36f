/*
 * Defines a protobuf message with one int32 field, number 1, along with its parser and builder,
 * written in the GeneratedMessageV3 style. The static initializer builds the file descriptor and
 * takes its first message type. Every descriptor, reflection and accessor lookup in the message
 * and the builder reads those static fields, so that block must finish before either class is
 * used. Bytes enter through the private stream constructor, which only the parser calls. Values
 * set in code enter through CountMessageBuilder, whose buildPartial copies its field into a new
 * message. writeTo and getSerializedSize leave the field out when it is zero.
 */
package com.alipay.iot.service.proto;

import com.google.protobuf.AbstractParser;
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

public final class CountMessageProto {
   /**
    * Descriptor of the single message type, taken as the first message type of fileDescriptor and
    * shared by the message and its builder.
    */
   private static final Descriptors.Descriptor countMessageDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable countMessageFieldAccessorTable;
   /**
    * Not final because the assigner callback assigns it during static initialization, rather than
    * the block assigning it directly.
    */
   private static Descriptors.FileDescriptor fileDescriptor;

   static {
      String[] descriptorData = new String[]{""};
      // internalBuildGeneratedFileFrom hands the finished FileDescriptor to this callback;
      // returning null supplies no extension registry.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            CountMessageProto.fileDescriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      // This runs after the callback has set fileDescriptor, because getDescriptor() returns that
      // field; get(0) needs the file to declare at least one message type.
      countMessageDescriptor = CountMessageProto.getDescriptor().getMessageTypes().get(0);
      countMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            countMessageDescriptor, new String[]{""});
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return CountMessageProto.fileDescriptor;
   }

   public static final class CountMessage extends GeneratedMessageV3 implements CountMessageOrBuilder {
      /**
       * Shared default instance with value 0; newBuilder, toBuilder and the builder's typed
       * mergeFrom compare against it by identity.
       */
      private static final CountMessage defaultInstance = new CountMessage();
      private static final Parser<CountMessage> parser = new AbstractParser<CountMessage>() {

         // Partial parse: the stream constructor fills the message directly, with no
         // initialization check.
         public CountMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CountMessage(input, extensionRegistry);
         }
      };
      /**
       * Cache for isInitialized, with -1 meaning not yet computed and 1 meaning true.
       */
      private byte memoizedIsInitialized = -1;
      private int value;

      private CountMessage(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private CountMessage() {
         this.value = 0;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads tag/value pairs until the input ends. Tag 8 is field 1 with wire type 0 (varint),
       * since 1 << 3 | 0 = 8. Any other tag goes into the unknown field set, so it is written back
       * out by writeTo.
       */
      private CountMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // A null registry is rejected before any bytes are read.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while (!done) {
                  try {
                     int tag = input.readTag();
                     switch(tag) {
                     // readTag returns 0 at the end of the stream or of the current length limit.
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        // If field 1 occurs more than once, each read overwrites the last, so the
                        // final occurrence wins.
                        this.value = input.readInt32();
                        continue;
                     default:
                        // parseUnknownField returns false for an end-group tag, which also ends
                        // the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                     }
                  } catch (InvalidProtocolBufferException ex) {
                     // Attaches the partly filled message so that callers such as the builder's
                     // mergeFrom can recover what was read before the failure.
                     throw ex.setUnfinishedMessage(this);
                  } catch (IOException ex) {
                     throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(this);
                  }
               }
            } finally {
               // Runs on both success and failure, so even the unfinished message carried by an
               // exception has a built unknown field set.
               this.unknownFields = unknownFields.build();
               makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return CountMessageProto.countMessageDescriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return CountMessageProto.countMessageFieldAccessorTable.ensureFieldAccessorsInitialized(CountMessage.class, CountMessage.CountMessageBuilder.class);
      }

      public int getValue() {
         return this.value;
      }

      @Override
      public final boolean isInitialized() {
         // There are no required fields, so the unset state resolves to true and is cached; this
         // method only ever stores 1.
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Zero is the field's default and is not written, so a message holding 0 serializes to
         // its unknown fields alone.
         if (this.value != 0) {
            output.writeInt32(1, this.value);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         // A cached size other than -1 is returned as is. The fields are set only during
         // construction, so the cached size stays correct.
         int size = memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.value != 0) {
               // Example: value 5 costs one tag byte plus one varint byte, so 2. A negative value
               // is sign-extended to a 10-byte varint, so 11.
               size += CodedOutputStream.computeInt32Size(1, this.value);
            }

            size += this.unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
         }
      }

      @Override
      protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return this.newBuilderWithParent(parent);
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CountMessage)) {
            // Objects that are not a CountMessage go to the base class's descriptor-based
            // comparison.
            return super.equals(obj);
         } else {
            CountMessage other = (CountMessage)obj;
            // Two messages are equal when the value and the kept unknown fields both match.
            return this.getValue() == other.getValue() && this.unknownFields.equals(other.unknownFields);
         }
      }

      @Override
      public int hashCode() {
         // 0 means not yet computed, so a hash that comes out as 0 is recomputed on every call.
         if (memoizedHashCode != 0) {
            return memoizedHashCode;
         } else {
            // Mixes in the descriptor, the field number 1, the value and then the unknown fields,
            // each with its own multiplier.
            int hash = getDescriptor().hashCode() + 779;
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getValue();
            hash = hash * 29 + this.unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
         }
      }

      public CountMessage.CountMessageBuilder newBuilderForType() {
         return newBuilder();
      }

      public static CountMessage.CountMessageBuilder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public CountMessage.CountMessageBuilder toBuilder() {
         // The default instance has nothing to copy, so a fresh builder is enough; any other
         // message is merged into a new builder.
         return this == defaultInstance ? new CountMessage.CountMessageBuilder() : (new CountMessage.CountMessageBuilder()).mergeFrom(this);
      }

      protected CountMessage.CountMessageBuilder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
         return new CountMessage.CountMessageBuilder(parent);
      }

      public static CountMessage getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public Parser<CountMessage> getParserForType() {
         return parser;
      }

      public CountMessage getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class CountMessageBuilder extends GeneratedMessageV3.Builder<CountMessageBuilder> implements CountMessageOrBuilder {
         /**
          * Pending value that buildPartial copies into the new message.
          */
         private int value;

         @Override
         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CountMessageProto.countMessageFieldAccessorTable.ensureFieldAccessorsInitialized(CountMessage.class, CountMessage.CountMessageBuilder.class);
         }

         private CountMessageBuilder() {
            this.maybeForceBuilderInitialization();
         }

         private CountMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
               ;
            }

         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return CountMessageProto.countMessageDescriptor;
         }

         public CountMessage getDefaultInstanceForType() {
            return CountMessage.getDefaultInstance();
         }

         public CountMessage build() {
            CountMessage result = this.buildPartial();
            // The message's isInitialized always returns true, so build returns the same result as
            // buildPartial.
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public CountMessage buildPartial() {
            CountMessage result = new CountMessage(this);
            result.value = this.value;
            onBuilt();
            return result;
         }

         public CountMessage.CountMessageBuilder clone() {
            return super.clone();
         }

         public CountMessage.CountMessageBuilder mergeFrom(Message other) {
            // A CountMessage takes the typed merge below; any other Message goes through the base
            // class's descriptor-based merge.
            if (other instanceof CountMessage) {
               return this.mergeFrom((CountMessage)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public CountMessage.CountMessageBuilder mergeFrom(CountMessage other) {
            // Identity check: merging the shared default instance changes nothing.
            if (other == CountMessage.getDefaultInstance()) {
               return this;
            } else {
               // Zero counts as unset and never overwrites; for example, merging a message with
               // value 0 into a builder holding 7 leaves 7.
               if (other.getValue() != 0) {
                  this.setValue(other.getValue());
               }

               // Unknown fields from the other message are merged in rather than replacing the
               // builder's own.
               this.mergeUnknownFields(other.unknownFields);
               onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         public CountMessage.CountMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CountMessage parsedMessage = null;

            try {
               // Parses one whole message from the input, then merges it with the same rule that a
               // zero value does not overwrite.
               CountMessage parsed = CountMessage.parser.parsePartialFrom(input, extensionRegistry);
               return parsed != null?this.mergeFrom(parsed):this;
            } catch (InvalidProtocolBufferException ex) {
               // On a parse error, the partly read message is kept so the finally block can still
               // merge it, and the underlying IOException, if there is one, is rethrown in place
               // of the wrapper.
               parsedMessage = (CountMessage)ex.getUnfinishedMessage();
               throw ex.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }
         }

         public CountMessage.CountMessageBuilder setValue(int value) {
            this.value = value;
            // onChanged tells the base builder, and any parent it reports to, that this builder's
            // contents changed.
            onChanged();
            return this;
         }

      }
   }

   /**
    * Declares no accessors of its own; the message and the builder implement it to satisfy
    * MessageOrBuilder.
    */
   public interface CountMessageOrBuilder extends MessageOrBuilder {
   }
}
