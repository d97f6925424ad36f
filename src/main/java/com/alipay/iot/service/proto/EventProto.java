/*
 * Defines two protocol-buffer message types, each an immutable message paired with a mutable
 * Builder, plus the static descriptor tables they use for reflection. A message comes into being
 * either through a Builder (set fields, then build or buildPartial) or through its PARSER, which
 * reads tagged fields from a CodedInputStream; both paths end in a private constructor.
 * Serialization runs the other way through writeTo and getSerializedSize, which skip any field
 * still at its default. Each message's getDescriptor and accessor table read static fields of
 * EventProto that the outer static block fills by index, so that block must finish before
 * descriptor-based reflection is used.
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
 * Holds the descriptor and accessor-table fields shared by the nested message classes; the final
 * ones are set once in the static block at the end.
 */
public final class EventProto {

    /**
     * Shared by NumMessage and its Builder so either can be passed where read access is wanted; it
     * declares no accessors of its own.
     */
    public interface NumMessageOrBuilder extends MessageOrBuilder {
    }

    /**
     * Immutable message with two int32 fields, num as field 1 and dummy as field 2, plus any
     * unrecognized fields kept from parsing; zero is the default for both and is never written
     * out.
     */
    public static final class NumMessage extends GeneratedMessageV3 implements NumMessageOrBuilder {
        /**
         * Shared all-default instance created in the static block; newBuilder, toBuilder and
         * Builder.mergeFrom compare against it by identity.
         */
        private static final NumMessage DEFAULT_INSTANCE;
        private static final Parser<NumMessage> PARSER;
        /**
         * Field values are written only by buildPartial and the parsing constructor, since the
         * message class has no setters.
         */
        private int num_;
        private int dummy_;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means computed as true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by Builder.buildPartial, which copies the field values in afterwards; the
         * superclass constructor takes the builder's unknown fields.
         */
        private NumMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts both fields at zero; used for the shared default instance and as the first step
         * of parsing.
         */
        private NumMessage() {
            this.num_ = 0;
            this.dummy_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until end of input or an end-group tag. A tag packs field number and wire
         * type as number*8+type, so 8 is field 1 and 16 is field 2, both varint. Any other tag
         * goes to the unknown-field set. If a field appears twice, the last value wins, since each
         * case just overwrites.
         */
        private NumMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                for (boolean done = false; !done; ) {
                    // readTag returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.num_ = input.readInt32();
                            break;
                        case 16:
                            this.dummy_ = input.readInt32();
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops reading.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Attaching this partly filled message lets Builder.mergeFrom keep the fields read
                // before the error.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Other I/O errors are wrapped so callers see one exception type, still carrying
                // the partial message.
                throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

        }

        /**
         * Returns the type at index 12 of the file, which the outer static block stores as
         * numResponseDescriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return EventProto.numResponseDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // That table names Num and Dummy, which reflection resolves to the getNum and getDummy
            // accessors on first use.
            return EventProto.numResponseAccessors.ensureFieldAccessorsInitialized(NumMessage.class, NumMessage.Builder.class);
        }

        public int getNum() {
            return this.num_;
        }

        public int getDummy() {
            return this.dummy_;
        }

        /**
         * No field is required, so the first call stores 1 and returns true; no shown path stores
         * 0, so the false branch is never reached.
         */
        @Override
        public final boolean isInitialized() {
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
            // Zero is the proto3 default and is omitted; unknown fields are written after the
            // known ones.
            if (this.num_ != 0) {
                output.writeInt32(1, this.num_);
            }

            if (this.dummy_ != 0) {
                output.writeInt32(2, this.dummy_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * memoizedSize is -1 until the first call. Example: num 5 with dummy 0 gives 2 bytes, one
         * for tag 8 and one for the varint 5. A negative num such as -1 costs 11 bytes, because
         * negative int32 values are sign-extended to a ten-byte varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.num_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.num_);
                }

                if (this.dummy_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.dummy_);
                }

                size += this.unknownFields.getSerializedSize();
                // Caching holds because no field changes after construction.
                memoizedSize = size;
                return size;
            }
        }

        /**
         * Objects of other types are handed to the superclass; two NumMessages are equal only when
         * num, dummy and the unknown fields all match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NumMessage)) {
                return super.equals(obj);
            } else {
                NumMessage other = (NumMessage) obj;
                boolean result = true;
                result = result && this.getNum() == other.getNum();
                result = result && this.getDummy() == other.getDummy();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public int hashCode() {
            // A stored 0 means not yet computed, so a hash that comes out as exactly 0 is
            // recomputed on every call with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                // Folds in the descriptor's hash, then each field number followed by its value,
                // then the unknown fields.
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getNum();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDummy();
                hash = 29 * hash + this.unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public NumMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, so a fresh builder has both fields at zero.
         */
        public static NumMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public NumMessage.Builder toBuilder() {
            // The default instance needs no copy. Any other instance is merged into a new builder;
            // mergeFrom skips zero fields, but the new builder already holds zeros, so the copy
            // matches the message.
            return DEFAULT_INSTANCE == this ? new NumMessage.Builder() : (new NumMessage.Builder()).mergeFrom(this);
        }

        /**
         * Builder tied to a parent builder, which the superclass notifies on changes.
         */
        protected NumMessage.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            NumMessage.Builder builder = new NumMessage.Builder(parent);
            return builder;
        }

        public static NumMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<NumMessage> getParserForType() {
            return PARSER;
        }

        public NumMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance is created before PARSER; newBuilder and the parser both depend
            // on this static block having run.
            DEFAULT_INSTANCE = new NumMessage();
            PARSER = new AbstractParser() {

                // Delegates to the parsing constructor; on error, the thrown exception carries
                // whatever was read.
                public EventProto.NumMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new EventProto.NumMessage(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable holder for the two ints; Java defaults them to 0, matching the message defaults.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EventProto.NumMessageOrBuilder {
            private int num_;
            private int dummy_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EventProto.numResponseAccessors.ensureFieldAccessorsInitialized(EventProto.NumMessage.class, EventProto.NumMessage.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }

            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EventProto.numResponseDescriptor;
            }

            public EventProto.NumMessage getDefaultInstanceForType() {
                return EventProto.NumMessage.getDefaultInstance();
            }

            /**
             * Calls buildPartial and then checks isInitialized; since the shown isInitialized
             * always ends up true, build returns the result without throwing.
             */
            public EventProto.NumMessage build() {
                EventProto.NumMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies the current values into a new message. The ints are copied by value, so later
             * setter calls don't change a message already built. onBuilt tells the superclass a
             * message was produced.
             */
            public EventProto.NumMessage buildPartial() {
                EventProto.NumMessage result = new EventProto.NumMessage(this);
                result.num_ = this.num_;
                result.dummy_ = this.dummy_;
                onBuilt();
                return result;
            }

            public EventProto.NumMessage.Builder cloneBuilder() {
                return super.clone();
            }

            /**
             * Same-type merges go to the field-wise overload; any other message goes through the
             * superclass's descriptor-based merge.
             */
            public EventProto.NumMessage.Builder mergeFrom(Message other) {
                if (other instanceof EventProto.NumMessage) {
                    return this.mergeFrom((EventProto.NumMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the shared default instance changes nothing. Otherwise only non-zero fields
             * overwrite, so a zero in other can't clear a builder value. Example: a builder with
             * num 7 merged with num 0 and dummy 3 ends with num 7 and dummy 3. The builder's
             * unknown fields are then set to other's.
             */
            public EventProto.NumMessage.Builder mergeFrom(EventProto.NumMessage other) {
                if (other == EventProto.NumMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getNum() != 0) {
                        this.setNum(other.getNum());
                    }

                    if (other.getDummy() != 0) {
                        this.setDummy(other.getDummy());
                    }

                    this.setUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message, then merges it. On a parse error, the partly read message is
             * still merged in the finally block before the underlying IOException is rethrown, so
             * a failed read can leave the builder holding some fields.
             */
            public EventProto.NumMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EventProto.NumMessage parsedMessage = null;

                try {
                    parsedMessage = EventProto.NumMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (EventProto.NumMessage) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Any int is accepted; a value of 0 means the field is left out when the built message
             * is written.
             */
            public EventProto.NumMessage.Builder setNum(int value) {
                this.num_ = value;
                onChanged();
                return this;
            }

            public EventProto.NumMessage.Builder setDummy(int value) {
                this.dummy_ = value;
                onChanged();
                return this;
            }

        }
    }

    /**
     * Shared by AppInfo2 and its Builder; like the other marker interface, it declares no
     * accessors of its own.
     */
    public interface AppInfoOrBuilder extends MessageOrBuilder {
    }

    /**
     * Immutable message with two UTF-8 string fields, appId as field 1 and bankName as field 2,
     * both defaulting to the empty string.
     */
    public static final class AppInfo2 extends GeneratedMessageV3 implements EventProto.AppInfoOrBuilder {
        private static final EventProto.AppInfo2 DEFAULT_INSTANCE;
        private static final Parser<EventProto.AppInfo2> PARSER;
        /**
         * Each holds either a String or a ByteString for the same text. The getters convert
         * between the two forms and cache the result, and volatile makes a swapped-in form visible
         * to other threads.
         */
        private volatile Object appId_;
        private volatile Object bankName_;
        /**
         * Cache for isInitialized, with the same -1 and 1 meanings as in NumMessage.
         */
        private byte memoizedIsInitialized = -1;

        private AppInfo2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AppInfo2() {
            this.appId_ = "";
            this.bankName_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 with wire type 2, length-delimited.
         * readStringRequireUtf8 throws on invalid UTF-8, which ends the parse with the partial
         * message attached.
         */
        private AppInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                for (boolean done = false; !done; ) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.appId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.bankName_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // The partial message lets Builder.mergeFrom keep both strings if they were read
                // before the failure.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so the unfinished message still holds the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Returns the type at index 2 of the file.
            return EventProto.appInfoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventProto.appInfoAccessors.ensureFieldAccessorsInitialized(EventProto.AppInfo2.class, EventProto.AppInfo2.Builder.class);
        }

        /**
         * If the field holds bytes, decodes them as UTF-8 once and stores the String, so later
         * calls skip the decode.
         */
        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.appId_ = s;
                return s;
            }
        }

        /**
         * The reverse of getAppId: encodes a String to UTF-8 once and stores the ByteString.
         * writeTo and getSerializedSize call this, so after serialization the field holds bytes
         * until getAppId swaps it back.
         */
        public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy decode-and-cache as getAppId, applied to bankName.
         */
        public String getBankName() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.bankName_ = s;
                return s;
            }
        }

        /**
         * Same encode-and-cache as getAppIdBytes; called during serialization.
         */
        public ByteString getBankNameBytes() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bankName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the first call stores 1 and returns true.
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
            // An empty string is the default and is omitted; writeString accepts either stored
            // form, String or ByteString.
            if (!this.getAppIdBytes().isEmpty()) {
                writeString(output, 1, this.appId_);
            }

            if (!this.getBankNameBytes().isEmpty()) {
                writeString(output, 2, this.bankName_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Example: appId "abc" with an empty bankName gives 5 bytes: one tag byte, one length
            // byte and three content bytes.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getAppIdBytes().isEmpty()) {
                    size += computeStringSize(1, this.appId_);
                }

                if (!this.getBankNameBytes().isEmpty()) {
                    size += computeStringSize(2, this.bankName_);
                }

                size += this.unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares decoded strings, so a message storing a String and one storing the same text as
         * bytes are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EventProto.AppInfo2)) {
                return super.equals(obj);
            } else {
                EventProto.AppInfo2 other = (EventProto.AppInfo2) obj;
                boolean result = true;
                result = result && this.getAppId().equals(other.getAppId());
                result = result && this.getBankName().equals(other.getBankName());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public int hashCode() {
            // As in NumMessage, a stored 0 means not yet computed; the hash uses the decoded
            // strings' hashes, so it doesn't depend on the stored form.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAppId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getBankName().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public EventProto.AppInfo2.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, so a fresh builder has both strings empty.
         */
        public static EventProto.AppInfo2.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public EventProto.AppInfo2.Builder toBuilder() {
            // Non-default instances are copied into a new builder through mergeFrom, which skips
            // empty strings; a new builder is already empty, so the copy matches the message.
            return DEFAULT_INSTANCE == this ? new EventProto.AppInfo2.Builder() : (new EventProto.AppInfo2.Builder()).mergeFrom(this);
        }

        protected EventProto.AppInfo2.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            EventProto.AppInfo2.Builder builder = new EventProto.AppInfo2.Builder(parent);
            return builder;
        }

        public static EventProto.AppInfo2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<EventProto.AppInfo2> getParserForType() {
            return PARSER;
        }

        public EventProto.AppInfo2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance is created before PARSER, which newBuilder and parsing both
            // depend on.
            DEFAULT_INSTANCE = new EventProto.AppInfo2();
            PARSER = new AbstractParser() {

                // Delegates to the parsing constructor; on error, the exception carries whatever
                // was read.
                public EventProto.AppInfo2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new EventProto.AppInfo2(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable holder for the two strings, stored as String or ByteString like the message's
         * fields and starting empty.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EventProto.AppInfoOrBuilder {
            /**
             * An Object, not a String, so a merged ByteString can be kept without decoding it.
             */
            private Object appId_;
            private Object bankName_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EventProto.appInfoAccessors.ensureFieldAccessorsInitialized(EventProto.AppInfo2.class, EventProto.AppInfo2.Builder.class);
            }

            private Builder() {
                this.appId_ = "";
                this.bankName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.appId_ = "";
                this.bankName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }

            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EventProto.appInfoDescriptor;
            }

            public EventProto.AppInfo2 getDefaultInstanceForType() {
                return EventProto.AppInfo2.getDefaultInstance();
            }

            /**
             * Calls buildPartial and then checks isInitialized, which always ends up true here, so
             * build returns the result.
             */
            public EventProto.AppInfo2 build() {
                EventProto.AppInfo2 result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Passes the stored objects, String or ByteString, straight to the message. Both types
             * are immutable, so a later setter call on the builder replaces the builder's
             * reference without changing the built message.
             */
            public EventProto.AppInfo2 buildPartial() {
                EventProto.AppInfo2 result = new EventProto.AppInfo2(this);
                result.appId_ = this.appId_;
                result.bankName_ = this.bankName_;
                onBuilt();
                return result;
            }

            public EventProto.AppInfo2.Builder cloneBuilder() {
                return super.clone();
            }

            /**
             * Same-type merges go to the field-wise overload; any other message goes through the
             * superclass's descriptor-based merge.
             */
            public EventProto.AppInfo2.Builder mergeFrom(Message other) {
                if (other instanceof EventProto.AppInfo2) {
                    return this.mergeFrom((EventProto.AppInfo2) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the shared default instance changes nothing. Empty strings in other are
             * skipped, so they never clear a builder value. Non-empty ones are taken in their
             * stored form; the isEmpty check goes through getAppId, which may first convert
             * other's field to a String. The unknown fields are then set to other's.
             */
            public EventProto.AppInfo2.Builder mergeFrom(EventProto.AppInfo2 other) {
                if (other == EventProto.AppInfo2.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getAppId().isEmpty()) {
                        this.appId_ = other.appId_;
                        onChanged();
                    }

                    if (!other.getBankName().isEmpty()) {
                        this.bankName_ = other.bankName_;
                        onChanged();
                    }

                    this.setUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message and merges it. On a parse error, the partly read message is
             * merged before the IOException is rethrown, so the builder may keep a string read
             * before the failure.
             */
            public EventProto.AppInfo2.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EventProto.AppInfo2 parsedMessage = null;

                try {
                    parsedMessage = EventProto.AppInfo2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (EventProto.AppInfo2) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Null is rejected with an exception. An empty string is allowed, and the field is
             * then left out on write.
             */
            public EventProto.AppInfo2.Builder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.appId_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Same null check as setAppId; an empty value means bankName is omitted on write.
             */
            public EventProto.AppInfo2.Builder setBankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bankName_ = value;
                    onChanged();
                    return this;
                }
            }

        }
    }

    /**
     * Not final, because it is assigned from inside the assigner callback during the static block.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Each descriptor and accessor-table pair is tied to a fixed position, 0 to 12, in the file's
     * message list. Of these, only the appInfo and numResponse pairs are read by the nested
     * classes.
     */
    private static final Descriptors.Descriptor startFetchRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable startFetchRequestAccessors;
    private static final Descriptors.Descriptor startFetchResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable startFetchResponseAccessors;
    private static final Descriptors.Descriptor appInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable appInfoAccessors;
    private static final Descriptors.Descriptor statusDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable statusAccessors;
    private static final Descriptors.Descriptor eventRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable eventRequestAccessors;
    private static final Descriptors.Descriptor startPlayRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable startPlayRequestAccessors;
    private static final Descriptors.Descriptor startPlayResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable startPlayResponseAccessors;
    private static final Descriptors.Descriptor stopRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stopRequestAccessors;
    private static final Descriptors.Descriptor stopResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stopResponseAccessors;
    private static final Descriptors.Descriptor eventListRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable eventListRequestAccessors;
    private static final Descriptors.Descriptor eventListResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable eventListResponseAccessors;
    private static final Descriptors.Descriptor numRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable numRequestAccessors;
    private static final Descriptors.Descriptor numResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable numResponseAccessors;

    static {
        String[] descriptorData = {""};
        // Receives the built file descriptor and stores it for getDescriptor()
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                EventProto.fileDescriptor = root;
                // Returning null tells the library that no extensions need registering.
                return null;
            }
        };
        // Builds the file descriptor with no dependencies. The assigner runs during this call, so
        // fileDescriptor is set before the lines below call getDescriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // Types are looked up by index, and each accessor table's names are matched to that type's
        // fields by position; changing the order of either list attaches names to the wrong
        // fields.
        startFetchRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        startFetchRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(startFetchRequestDescriptor, new String[]{"AppId", "BankName"});
        startFetchResponseDescriptor = getDescriptor().getMessageTypes().get(1);
        startFetchResponseAccessors = new GeneratedMessageV3.FieldAccessorTable(startFetchResponseDescriptor, new String[]{"StartFetchOk", "Dummy"});
        appInfoDescriptor = getDescriptor().getMessageTypes().get(2);
        appInfoAccessors = new GeneratedMessageV3.FieldAccessorTable(appInfoDescriptor, new String[]{"AppId", "BankName"});
        statusDescriptor = getDescriptor().getMessageTypes().get(3);
        statusAccessors = new GeneratedMessageV3.FieldAccessorTable(statusDescriptor, new String[]{"Status", "Dummy"});
        eventRequestDescriptor = getDescriptor().getMessageTypes().get(4);
        eventRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(eventRequestDescriptor, new String[]{"AppId", "BankName", "EventId"});
        startPlayRequestDescriptor = getDescriptor().getMessageTypes().get(5);
        startPlayRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(startPlayRequestDescriptor, new String[]{"AppId", "BankName", "EventId", "Param"});
        startPlayResponseDescriptor = getDescriptor().getMessageTypes().get(6);
        startPlayResponseAccessors = new GeneratedMessageV3.FieldAccessorTable(startPlayResponseDescriptor, new String[]{"StartPlayOk", "Dummy"});
        stopRequestDescriptor = getDescriptor().getMessageTypes().get(7);
        stopRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(stopRequestDescriptor, new String[]{"AppId", "BankName"});
        stopResponseDescriptor = getDescriptor().getMessageTypes().get(8);
        stopResponseAccessors = new GeneratedMessageV3.FieldAccessorTable(stopResponseDescriptor, new String[]{"StartStopOk", "Dummy"});
        eventListRequestDescriptor = getDescriptor().getMessageTypes().get(9);
        eventListRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(eventListRequestDescriptor, new String[]{"AppId", "BankName"});
        eventListResponseDescriptor = getDescriptor().getMessageTypes().get(10);
        eventListResponseAccessors = new GeneratedMessageV3.FieldAccessorTable(eventListResponseDescriptor, new String[]{"Result", "EventList"});
        numRequestDescriptor = getDescriptor().getMessageTypes().get(11);
        numRequestAccessors = new GeneratedMessageV3.FieldAccessorTable(numRequestDescriptor, new String[]{"AppId", "BankName", "EventId"});
        // Index 12 backs NumMessage, and index 2 above backs AppInfo2.
        numResponseDescriptor = getDescriptor().getMessageTypes().get(12);
        numResponseAccessors = new GeneratedMessageV3.FieldAccessorTable(numResponseDescriptor, new String[]{"Num", "Dummy"});
    }

    /**
     * Returns the descriptor stored by the assigner while this class was being initialized.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

}
