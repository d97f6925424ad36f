/*
 * Defines a protobuf message with one string field, number 1, along with its parser and builder,
 * in the same GeneratedMessageV3 style as its int32 counterpart. The static initializer builds the
 * file descriptor and its first message type, which every descriptor and accessor lookup in the
 * message and builder reads, so that block must finish first. The message stores the text either
 * as a String or as UTF-8 ByteString bytes and converts between the two on demand, caching
 * whichever form was asked for last. Serialization, equality and hashing all go through these
 * accessors. Parsing enters through the private stream constructor via the parser, and
 * TextMessageBuilder's buildPartial passes its stored text object straight to a new message.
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

public final class TextMessageProto {
   private static final Descriptors.Descriptor textMessageDescriptor;
   /**
    * Accessor table shared by the message and builder; internalGetFieldAccessorTable initializes
    * it for both classes on first use.
    */
   private static final GeneratedMessageV3.FieldAccessorTable textMessageFieldAccessorTable;
   /**
    * Assigned inside the assigner callback during static initialization, which is why it is not
    * final.
    */
   private static Descriptors.FileDescriptor fileDescriptor;

   static {
      String[] descriptorData = new String[]{""};
      // The builder passes the finished FileDescriptor to this callback; returning null supplies
      // no extension registry.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            TextMessageProto.fileDescriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      // Works only because the callback above has already stored fileDescriptor; get(0) needs at
      // least one message type in the file.
      textMessageDescriptor = TextMessageProto.getDescriptor().getMessageTypes().get(0);
      textMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            textMessageDescriptor, new String[]{""});
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return TextMessageProto.fileDescriptor;
   }

   public static final class TextMessage extends GeneratedMessageV3 implements TextMessageOrBuilder {
      /**
       * Shared default instance; toBuilder and mergeTextMessage compare against it by identity.
       */
      private static final TextMessage defaultInstance = new TextMessage();
      private static final Parser<TextMessage> parser = new AbstractParser<TextMessage>() {

         // Partial parse: builds the message straight from the stream, with no initialization
         // check.
         public TextMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TextMessage(input, extensionRegistry);
         }
      };
      private byte memoizedIsInitialized = -1;
      // Holds either a String or its ByteString bytes; converted lazily on access.
      private volatile Object text;

      private TextMessage(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private TextMessage() {
         this.text = "";
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads tag/value pairs until the input ends. Tag 10 is field 1 with wire type 2
       * (length-delimited), since 1 << 3 | 2 = 10. Any other tag is kept among the unknown fields.
       */
      private TextMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // A null registry is rejected before any reading starts.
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
                     case 0:
                        done = true;
                        continue;
                     case 10:
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8. If the field repeats, each read overwrites the last, so the final
                        // occurrence wins.
                        this.text = input.readStringRequireUtf8();
                        continue;
                     default:
                        // parseUnknownField returns false for an end-group tag, which stops the
                        // loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                     }
                  } catch (InvalidProtocolBufferException ex) {
                     // The partly filled message travels with the exception so the builder's
                     // mergeFrom can still merge what was read.
                     throw ex.setUnfinishedMessage(this);
                  } catch (IOException ex) {
                     throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(this);
                  }
               }
            } finally {
               // Runs on both success and failure, so the unfinished message also gets a built
               // unknown field set.
               this.unknownFields = unknownFields.build();
               makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return TextMessageProto.textMessageDescriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return TextMessageProto.textMessageFieldAccessorTable.ensureFieldAccessorsInitialized(TextMessage.class, TextMessage.TextMessageBuilder.class);
      }

      public String getText() {
         // The field is read once into a local, so the type check and the cast see the same object
         // even if another thread swaps the cached form in between.
         Object ref = this.text;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            // The ByteString form is present only after getTextBytes has run. Decoding here
            // switches the cache back to a String, so the next call takes the fast branch.
            String s = bs.toStringUtf8();
            this.text = s;
            return s;
         }
      }

      public ByteString getTextBytes() {
         Object ref = this.text;
         if (ref instanceof String) {
            // Encodes and caches the bytes. writeTo and getSerializedSize call this first, so the
            // field then holds a ByteString that writeString and computeStringSize use directly.
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.text = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      @Override
      public final boolean isInitialized() {
         // No required fields, so the unset state resolves to true and is cached; only 1 is ever
         // stored.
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
         // Empty text is the field's default and is not written, so such a message serializes to
         // its unknown fields alone.
         if (!this.getTextBytes().isEmpty()) {
            writeString(output, 1, this.text);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         // The cached size is returned when it is not -1; the text never changes after
         // construction, only the form in which it is cached.
         int size = memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getTextBytes().isEmpty()) {
               // Example: text "hi" costs one tag byte, one length byte and two data bytes, 4 in
               // total.
               size += computeStringSize(1, this.text);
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
         } else if (!(obj instanceof TextMessage)) {
            // Objects that are not a TextMessage fall back to the base class's descriptor-based
            // comparison.
            return super.equals(obj);
         } else {
            TextMessage other = (TextMessage)obj;
            // Compares decoded strings, so a message caching bytes equals one caching the same
            // text as a String.
            return this.getText().equals(other.getText()) && this.unknownFields.equals(other.unknownFields);
         }
      }

      @Override
      public int hashCode() {
         // 0 means not yet computed, so a hash that comes out as 0 is recomputed each time.
         if (memoizedHashCode != 0) {
            return memoizedHashCode;
         } else {
            // Uses the decoded String's hash, so the cached form does not change the result.
            int hash = getDescriptor().hashCode() + 779;
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getText().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
         }
      }

      public TextMessage.TextMessageBuilder newBuilderForType() {
         return newBuilder();
      }

      public static TextMessage.TextMessageBuilder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public TextMessage.TextMessageBuilder toBuilder() {
         // The default instance has nothing to copy; any other message is merged into a fresh
         // builder.
         return this == defaultInstance ? new TextMessage.TextMessageBuilder() : (new TextMessage.TextMessageBuilder()).mergeTextMessage(this);
      }

      protected TextMessage.TextMessageBuilder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
         return new TextMessage.TextMessageBuilder(parent);
      }

      public static TextMessage getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public Parser<TextMessage> getParserForType() {
         return parser;
      }

      public TextMessage getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class TextMessageBuilder extends GeneratedMessageV3.Builder<TextMessageBuilder> implements TextMessageOrBuilder {
         /**
          * Either a String or a ByteString, like the message's field; buildPartial passes it on
          * without conversion.
          */
         private Object text;

         @Override
         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TextMessageProto.textMessageFieldAccessorTable.ensureFieldAccessorsInitialized(TextMessage.class, TextMessage.TextMessageBuilder.class);
         }

         private TextMessageBuilder() {
            this.text = "";
            this.maybeForceBuilderInitialization();
         }

         private TextMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.text = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
               ;
            }

         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return TextMessageProto.textMessageDescriptor;
         }

         public TextMessage getDefaultInstanceForType() {
            return TextMessage.getDefaultInstance();
         }

         public TextMessage build() {
            TextMessage result = this.buildPartial();
            // The message's isInitialized always returns true, so build returns the same result as
            // buildPartial.
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public TextMessage buildPartial() {
            TextMessage result = new TextMessage(this);
            // The message and the builder share the same String or ByteString object; both types
            // are immutable, so neither side can change the other's text through it.
            result.text = this.text;
            onBuilt();
            return result;
         }

         public TextMessage.TextMessageBuilder clone() {
            return super.clone();
         }

         public TextMessage.TextMessageBuilder mergeFrom(Message other) {
            // A TextMessage takes the typed merge; any other Message goes through the base class's
            // descriptor-based merge.
            if (other instanceof TextMessage) {
               return this.mergeTextMessage((TextMessage)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public TextMessage.TextMessageBuilder mergeTextMessage(TextMessage other) {
            // Identity check: merging the shared default instance changes nothing.
            if (other == TextMessage.getDefaultInstance()) {
               return this;
            } else {
               // Empty text counts as unset and leaves the builder's text alone. Otherwise the raw
               // field is copied, and it is a String at this point because getText has just cached
               // one.
               if (!other.getText().isEmpty()) {
                  this.text = other.text;
                  onChanged();
               }

               // Unknown fields are merged into the builder's own, not swapped in.
               this.mergeUnknownFields(other.unknownFields);
               onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         public TextMessage.TextMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TextMessage parsedMessage = null;

            try {
               // Parses one whole message, then merges it, so parsed empty text does not clear the
               // builder's text.
               TextMessage parsed = TextMessage.parser.parsePartialFrom(input, extensionRegistry);
               return parsed != null?this.mergeTextMessage(parsed):this;
            } catch (InvalidProtocolBufferException ex) {
               // On a parse error, the partly read message is kept for the finally block to merge,
               // and the wrapped IOException, if there is one, is rethrown in place of the
               // wrapper.
               parsedMessage = (TextMessage)ex.getUnfinishedMessage();
               throw ex.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeTextMessage(parsedMessage);
               }

            }
         }

      }
   }

   /**
    * Declares no accessors of its own; the message and the builder implement it to satisfy
    * MessageOrBuilder.
    */
   public interface TextMessageOrBuilder extends MessageOrBuilder {
   }
}
