/*
 * Holds three protocol buffer message classes: an application configuration record, an integer
 * result response and an upgrade task record. It also holds the file-level descriptor and per-type
 * field accessor tables that the protobuf runtime uses for reflection. The static initializer
 * builds the file descriptor first, then looks up each message descriptor by position and pairs it
 * with the field names its accessor table resolves. Each message class parses itself from a
 * CodedInputStream in a private constructor and serializes only fields that differ from their zero
 * defaults. Each is produced by a nested Builder whose build step copies pending fields into a
 * fresh immutable instance.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Acts only as a namespace: every field is static and is set once by the static initializer, and
 * the message types are nested inside it.
 */
public final class OtaProto {
    /**
     * Not final because it is assigned inside the assigner callback rather than directly by the
     * initializer; getDescriptor returns null until that callback has run.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor at file position 0, which ResultResponse reports as its own type.
     */
    private static final Descriptors.Descriptor
            resultDescriptor;
    /**
     * An accessor table maps each descriptor field, in order, to reflective getter and setter
     * methods on a message class and its Builder; it stays unbound until
     * ensureFieldAccessorsInitialized is first called with those two classes.
     */
    private static final
            GeneratedMessageV3.FieldAccessorTable
            resultFieldAccessorTable;
    private static final Descriptors.Descriptor
            packageNameDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            packageNameFieldAccessorTable;
    private static final Descriptors.Descriptor
            autoUpdateDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            autoUpdateFieldAccessorTable;
    private static final Descriptors.Descriptor
            notifyUpdateDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            notifyUpdateFieldAccessorTable;
    private static final Descriptors.Descriptor
            downloadDirDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            downloadDirFieldAccessorTable;
    /**
     * Descriptor at file position 5, returned by AppConfig.getDescriptor and used by its Builder.
     */
    private static final Descriptors.Descriptor
            appConfigDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            appConfigFieldAccessorTable;
    private static final Descriptors.Descriptor
            appidDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            appidFieldAccessorTable;
    private static final Descriptors.Descriptor
            installTypeDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            installTypeFieldAccessorTable;
    private static final Descriptors.Descriptor
            taskStatusDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            taskStatusFieldAccessorTable;
    /**
     * Descriptor at file position 9, returned by UpgradeTaskInfo.getDescriptor and used by its
     * Builder.
     */
    private static final Descriptors.Descriptor
            upgradeTaskDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            upgradeTaskFieldAccessorTable;
    private static final Descriptors.Descriptor
            globalNotifyDescriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            globalNotifyFieldAccessorTable;
    /**
     * Descriptor at file position 11; its accessor table below lists the same eight field names as
     * position 5.
     */
    private static final Descriptors.Descriptor
            appConfigV2Descriptor;
    private static final
            GeneratedMessageV3.FieldAccessorTable
            appConfigV2FieldAccessorTable;

    /**
     * Returns the file descriptor captured by the assigner; the static initializer reads it to
     * look up every message type, so it must be set before those lookups run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        // Chunks of the serialized file descriptor; the runtime joins them and parses the result
        // to rebuild the message types that the lookups below index into.
        java.lang.String[] descriptorData = {
                "",
        };
        // Callback the runtime invokes once the file descriptor is built; storing the root lets
        // the following getDescriptor calls work, and returning null tells the runtime there are
        // no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with no dependency files and runs the assigner before returning,
        // so descriptor is already set when the next statement reads it through getDescriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Message types are fetched by their position in the file, so each index here must stay
        // aligned with the declaration order inside the descriptor data; a shift would pair a
        // class with another type's fields.
        resultDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each entry is a field's camel-case name; the runtime prefixes it with get, set and
        // similar verbs to find methods on the message and Builder, so entries must follow
        // descriptor field order and match the method names.
        resultFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                resultDescriptor,
                new String[]{"Result",});
        packageNameDescriptor =
                getDescriptor().getMessageTypes().get(1);
        packageNameFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                packageNameDescriptor,
                new String[]{"PackageName",});
        autoUpdateDescriptor =
                getDescriptor().getMessageTypes().get(2);
        autoUpdateFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                autoUpdateDescriptor,
                new String[]{"PackageName", "AutoUpdate",});
        notifyUpdateDescriptor =
                getDescriptor().getMessageTypes().get(3);
        notifyUpdateFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                notifyUpdateDescriptor,
                new String[]{"PackageName", "NotifyUpdate",});
        downloadDirDescriptor =
                getDescriptor().getMessageTypes().get(4);
        downloadDirFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                downloadDirDescriptor,
                new String[]{"PackageName", "DownloadDir",});
        // Position 5 backs AppConfig; the eight names follow field numbers 1 to 8 as AppConfig
        // reads and writes them.
        appConfigDescriptor =
                getDescriptor().getMessageTypes().get(5);
        appConfigFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                appConfigDescriptor,
                new String[]{"PackageName", "Appid", "Version", "Extra", "DownloadDir", "AutoUpdate", "HandleUpdate", "NotifyUpdate",});
        appidDescriptor =
                getDescriptor().getMessageTypes().get(6);
        appidFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                appidDescriptor,
                new String[]{"PackageName", "Appid",});
        installTypeDescriptor =
                getDescriptor().getMessageTypes().get(7);
        installTypeFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                installTypeDescriptor,
                new String[]{"PackageName", "InstallType",});
        taskStatusDescriptor =
                getDescriptor().getMessageTypes().get(8);
        taskStatusFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                taskStatusDescriptor,
                new String[]{"TaskId", "FirmwareId", "FromVersion", "ToVersion", "StartTimestamp", "Status",});
        // Position 9 backs UpgradeTaskInfo; the eighteen names line up with field numbers 1 to 18
        // in its parsing constructor and writeTo.
        upgradeTaskDescriptor =
                getDescriptor().getMessageTypes().get(9);
        upgradeTaskFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                upgradeTaskDescriptor,
                new String[]{"PackageName", "Version", "StorePath", "Digest", "Signature", "DecryptKey", "Reset", "SilentType", "PerformMode", "TipsTitle",
                        "TipsText", "TaskId", "StartTimestamp", "PackageSize", "DownloadUrl", "UpgradingTime", "OtaInfoType", "Runtime",});
        globalNotifyDescriptor =
                getDescriptor().getMessageTypes().get(10);
        globalNotifyFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                globalNotifyDescriptor,
                new String[]{"GlobalNotify",});
        // Position 11 carries the same eight names as position 5, so its table resolves the same
        // method names on whichever classes it is bound to.
        appConfigV2Descriptor =
                getDescriptor().getMessageTypes().get(11);
        appConfigV2FieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                appConfigV2Descriptor,
                new String[]{"PackageName", "Appid", "Version", "Extra", "DownloadDir", "AutoUpdate", "HandleUpdate", "NotifyUpdate",});
    }

    /**
     * Read-side type shared by AppConfig and its Builder; it adds nothing to MessageOrBuilder, so
     * code holding only this type reaches fields through descriptor-based reflection.
     */
    public interface AppConfigOrBuilder extends MessageOrBuilder {
    }

    /**
     * Read-side type shared by ResultResponse and its Builder; it declares no field methods of its
     * own.
     */
    public interface ResultResponseOrBuilder extends MessageOrBuilder {
    }

    /**
     * Read-side type shared by UpgradeTaskInfo and its Builder; it declares no field methods of
     * its own.
     */
    public interface UpgradeTaskInfoOrBuilder extends MessageOrBuilder {
    }

    /**
     * Immutable message of five UTF-8 strings and three flags, numbered 1 to 8. Instances come
     * from the Builder, from the parser reading a stream, or from the shared all-default instance.
     * Each string field is held as either a String or a ByteString and converted lazily on
     * request.
     */
    public static final class AppConfig extends GeneratedMessageV3 implements AppConfigOrBuilder {
        // Use AppConfig.newBuilder() to construct.
        private AppConfig(GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial; the superclass takes the builder's unknown fields, and
            // buildPartial then copies each known field in.
            super(builder);
        }

        /**
         * Puts every field at its protobuf default so the shared default instance and the parsing
         * constructor start from the same empty state.
         */
        private AppConfig() {
            packageName = "";
            appid = "";
            version = "";
            extra = "";
            downloadDir = "";
            autoUpdate = false;
            handleUpdate = false;
            notifyUpdate = false;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Tags this class does not recognise, kept from parsing or merging so writeTo can emit
            // them again unchanged.
            return this.unknownFields;
        }

        private AppConfig(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses fields until input ends. Each tag is fieldNumber << 3 | wireType, so 10 is
            // field 1 as a length-delimited string and 48 is field 6 as a varint. A repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            this();
            // A null registry is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at the current length limit, which
                    // ends the loop normally.
                    int tag = input.readTag();
                    // Java selects a case by value regardless of position, so placing default
                    // first does not stop the numbered cases from matching.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are copied into unknownFieldsBuilder so they
                            // survive a round trip; a false return means an end-group tag was
                            // read, which also ends this message.
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so parsed string fields hold valid text and start
                            // in String form.
                            packageName = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            appid = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            version = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            extra = input.readStringRequireUtf8();
                            break;
                        }
                        case 42: {
                            downloadDir = input.readStringRequireUtf8();
                            break;
                        }
                        case 48: {

                            // Tag 48 is field 6 with varint wire type; readBool treats any nonzero
                            // varint as true.
                            autoUpdate = input.readBool();
                            break;
                        }
                        case 56: {

                            handleUpdate = input.readBool();
                            break;
                        }
                        case 64: {

                            notifyUpdate = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Attaching this partial object lets Builder.mergeFrom recover the fields read
                // before the failure.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Plain I/O errors are wrapped so callers see a single exception type that still
                // carries the partial message.
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message escaping through the
                // exception has a built unknown field set.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the type at file position 5; the field numbers used in parsing and writeTo
            // must agree with that descriptor.
            return appConfigDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the shared table to AppConfig and its Builder on the first call; later calls
            // return the table already bound.
            return appConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                            AppConfig.class, Builder.class);
        }

        /**
         * Holds either a String or a ByteString with the same UTF-8 text; the getters swap in
         * whichever form was last requested, and volatile makes the swapped reference visible to
         * other threads.
         */
        private volatile java.lang.Object packageName;

        /**
         * Decodes and caches a ByteString on first request; after writeTo has converted the field
         * to bytes, the next call decodes once more and caches the String again.
         */
        public java.lang.String getPackageName() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                packageName = s;
                return s;
            }
        }

        /**
         * Encodes and caches the String as UTF-8; writeTo and getSerializedSize call this first,
         * which leaves the field in byte form. A value of "ab" yields a 2-byte ByteString.
         */
        public ByteString
        getPackageNameBytes() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                packageName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2, cached as String or ByteString under the same swapping rule as packageName.
         */
        private volatile java.lang.Object appid;

        public java.lang.String getAppid() {
            java.lang.Object ref = appid;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                appid = s;
                return s;
            }
        }

        public ByteString
        getAppidBytes() {
            java.lang.Object ref = appid;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                appid = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3, using the same String-or-ByteString caching.
         */
        private volatile java.lang.Object version;

        public java.lang.String getVersion() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                version = s;
                return s;
            }
        }

        public ByteString
        getVersionBytes() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                version = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4, using the same String-or-ByteString caching.
         */
        private volatile java.lang.Object extra;

        public java.lang.String getExtra() {
            java.lang.Object ref = extra;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                extra = s;
                return s;
            }
        }

        public ByteString
        getExtraBytes() {
            java.lang.Object ref = extra;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                extra = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5, using the same String-or-ByteString caching.
         */
        private volatile java.lang.Object downloadDir;

        public java.lang.String getDownloadDir() {
            java.lang.Object ref = downloadDir;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                downloadDir = s;
                return s;
            }
        }

        public ByteString
        getDownloadDirBytes() {
            java.lang.Object ref = downloadDir;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                downloadDir = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6; false is the default and writeTo leaves it out.
         */
        private boolean autoUpdate;

        public boolean isAutoUpdate() {
            return autoUpdate;
        }

        private boolean handleUpdate;

        public boolean isHandleUpdate() {
            return handleUpdate;
        }

        private boolean notifyUpdate;

        public boolean isNotifyUpdate() {
            return notifyUpdate;
        }

        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized; only those
         * two values are ever stored here.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Ends up true on every call because the message declares no required fields; the cached
         * byte only skips repeating the check.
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

        /**
         * Emits fields in ascending field number and skips empty strings and false flags, so an
         * all-default AppConfig writes only its unknown fields. For packageName "a" and autoUpdate
         * true, the output is tag 10, length 1, the byte for a, then tag 48 and 1: five bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Testing the byte form both checks emptiness and primes the cached ByteString, which
            // writeString then writes without encoding again.
            if (!getPackageNameBytes().isEmpty()) {
                writeString(output, 1, packageName);
            }
            if (!getAppidBytes().isEmpty()) {
                writeString(output, 2, appid);
            }
            if (!getVersionBytes().isEmpty()) {
                writeString(output, 3, version);
            }
            if (!getExtraBytes().isEmpty()) {
                writeString(output, 4, extra);
            }
            if (!getDownloadDirBytes().isEmpty()) {
                writeString(output, 5, downloadDir);
            }
            if (autoUpdate != false) {
                output.writeBool(6, autoUpdate);
            }
            if (handleUpdate != false) {
                output.writeBool(7, handleUpdate);
            }
            if (notifyUpdate != false) {
                output.writeBool(8, notifyUpdate);
            }
            // Unknown fields are appended last, so they follow the known fields in the output
            // wherever they appeared in the input.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The total is cached in memoizedSize, which starts at -1; the cache holds because a
            // built message never changes. The writeTo example gives 3 bytes for field 1 (tag,
            // length, one byte) plus 2 for field 6, so 5.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPackageNameBytes().isEmpty()) {
                size += computeStringSize(1, packageName);
            }
            if (!getAppidBytes().isEmpty()) {
                size += computeStringSize(2, appid);
            }
            if (!getVersionBytes().isEmpty()) {
                size += computeStringSize(3, version);
            }
            if (!getExtraBytes().isEmpty()) {
                size += computeStringSize(4, extra);
            }
            if (!getDownloadDirBytes().isEmpty()) {
                size += computeStringSize(5, downloadDir);
            }
            if (autoUpdate != false) {
                size += CodedOutputStream.computeBoolSize(6, autoUpdate);
            }
            if (handleUpdate != false) {
                size += CodedOutputStream.computeBoolSize(7, handleUpdate);
            }
            if (notifyUpdate != false) {
                size += CodedOutputStream.computeBoolSize(8, notifyUpdate);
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
            if (!(obj instanceof AppConfig)) {
                // An object of another class goes to the superclass comparison, which compares
                // descriptors and field values.
                return super.equals(obj);
            }
            AppConfig other = (AppConfig) obj;

            boolean result = true;
            // Chained && stops at the first mismatch, so later getters, which may decode bytes,
            // are not called.
            result = result && getPackageName()
                    .equals(other.getPackageName());
            result = result && getAppid()
                    .equals(other.getAppid());
            result = result && getVersion()
                    .equals(other.getVersion());
            result = result && getExtra()
                    .equals(other.getExtra());
            result = result && getDownloadDir()
                    .equals(other.getDownloadDir());
            result = result && (isAutoUpdate()
                    == other.isAutoUpdate());
            result = result && (isHandleUpdate()
                    == other.isHandleUpdate());
            result = result && (isNotifyUpdate()
                    == other.isNotifyUpdate());
            // Unknown fields count too, so two messages with the same known values but different
            // unrecognised tags are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            // Zero marks a hash not yet computed, so a message whose hash happens to be 0
            // recomputes it on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 779 and adds the descriptor hash; each field then mixes in 37 times the
            // running hash plus the field number, then 53 times that plus the value's hash; int
            // overflow wraps without error.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPackageName().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getAppid().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getVersion().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getExtra().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getDownloadDir().hashCode();
            hash = (37 * hash) + 6;
            // Internal.hashBoolean maps true to 1231 and false to 1237, the same values as
            // Boolean.hashCode.
            hash = (53 * hash) + Internal.hashBoolean(
                    isAutoUpdate());
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Internal.hashBoolean(
                    isHandleUpdate());
            hash = (37 * hash) + 8;
            hash = (53 * hash) + Internal.hashBoolean(
                    isNotifyUpdate());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Mutable staging area for an AppConfig; setters record changes and call onChanged, and
         * buildPartial copies the fields into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements AppConfigOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return appConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                                AppConfig.class, Builder.class);
            }

            // Construct using AppConfig.newBuilder()
            private Builder() {
                // Runs the shared eager-initialization hook used by both constructors.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                // Used when this builder is nested in a parent builder; onChanged then notifies
                // that parent of every modification.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * There are no nested message fields, so nothing is created eagerly even when
             * alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return appConfigDescriptor;
            }

            public AppConfig getDefaultInstanceForType() {
                return AppConfig.getDefaultInstance();
            }

            public AppConfig build() {
                // Delegates to buildPartial and then checks isInitialized, which passes for every
                // AppConfig, so build never throws here.
                AppConfig result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AppConfig buildPartial() {
                // Copies field references rather than contents; String and ByteString are
                // immutable, so later setter calls on this builder do not change the built
                // message.
                AppConfig result = new AppConfig(this);
                result.packageName = packageName;
                result.appid = appid;
                result.version = version;
                result.extra = extra;
                result.downloadDir = downloadDir;
                result.autoUpdate = autoUpdate;
                result.handleUpdate = handleUpdate;
                result.notifyUpdate = notifyUpdate;
                onBuilt();
                return result;
            }

            public Builder clone() {
                // The superclass builds a partial message from this builder's state and merges it
                // into a fresh builder.
                return super.clone();
            }

            public Builder mergeFrom(Message other) {
                // Takes the typed path for AppConfig; any other message goes to the superclass's
                // reflective merge.
                if (other instanceof AppConfig) {
                    return mergeFromAppConfig((AppConfig) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromAppConfig(AppConfig other) {
                // Only non-default values overwrite, so merging cannot clear a field: a builder
                // with autoUpdate true keeps it when other has false, while a non-empty version in
                // other replaces this one. The default instance is skipped by identity because it
                // would change nothing.
                if (other == AppConfig.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPackageName().isEmpty()) {
                    // Copies the raw reference, so whichever form other currently caches, String
                    // or ByteString, is reused without conversion.
                    packageName = other.packageName;
                    onChanged();
                }
                if (!other.getAppid().isEmpty()) {
                    appid = other.appid;
                    onChanged();
                }
                if (!other.getVersion().isEmpty()) {
                    version = other.version;
                    onChanged();
                }
                if (!other.getExtra().isEmpty()) {
                    extra = other.extra;
                    onChanged();
                }
                if (!other.getDownloadDir().isEmpty()) {
                    downloadDir = other.downloadDir;
                    onChanged();
                }
                if (other.isAutoUpdate() != false) {
                    setAutoUpdate(other.isAutoUpdate());
                }
                if (other.isHandleUpdate() != false) {
                    setHandleUpdate(other.isHandleUpdate());
                }
                if (other.isNotifyUpdate() != false) {
                    setNotifyUpdate(other.isNotifyUpdate());
                }
                // Unknown fields are merged, not replaced; onChanged fires once more even when no
                // known field changed.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so a builder can be built in any state.
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses a whole message and merges it. If parsing fails, the finally block still
                // merges the partial message from the exception before the underlying error is
                // rethrown, so the builder keeps every field read up to the failure.
                AppConfig parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppConfig) e.getUnfinishedMessage();
                    // unwrapIOException returns the wrapped I/O error when there is one, otherwise
                    // this exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromAppConfig(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1: a String after a setter, or whichever form
             * mergeFromAppConfig copied from the source.
             */
            private java.lang.Object packageName = "";

            public Builder setPackageName(
                    java.lang.String value) {
                // Null is rejected with a NullPointerException; an empty string stores the
                // default, so writeTo omits field 1.
                if (value == null) {
                    throw new NullPointerException();
                }

                packageName = value;
                onChanged();
                return this;
            }

            private java.lang.Object appid = "";

            public Builder setAppid(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appid = value;
                onChanged();
                return this;
            }

            private java.lang.Object version = "";

            public Builder setVersion(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                version = value;
                onChanged();
                return this;
            }

            private java.lang.Object extra = "";

            public Builder setExtra(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                extra = value;
                onChanged();
                return this;
            }

            private java.lang.Object downloadDir = "";

            public Builder setDownloadDir(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                downloadDir = value;
                onChanged();
                return this;
            }

            private boolean autoUpdate;

            public Builder setAutoUpdate(boolean value) {
                // Storing false equals the default, which writeTo omits and mergeFromAppConfig
                // never copies.
                autoUpdate = value;
                onChanged();
                return this;
            }

            private boolean handleUpdate;

            public Builder setHandleUpdate(boolean value) {
                handleUpdate = value;
                onChanged();
                return this;
            }

            private boolean notifyUpdate;

            public Builder setNotifyUpdate(boolean value) {
                notifyUpdate = value;
                onChanged();
                return this;
            }

        }

        /**
         * Shared all-default AppConfig; newBuilder starts from it, and mergeFromAppConfig and
         * toBuilder compare against it by identity.
         */
        private static final AppConfig defaultInstance =
                new AppConfig();
        /**
         * Used by Builder.mergeFrom and returned by getParserForType; parsePartialFrom runs the
         * stream constructor, and AbstractParser's other parse methods add the isInitialized check
         * on top.
         */
        private static final Parser<AppConfig> parser = new AbstractParser<AppConfig>() {

            public AppConfig parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AppConfig(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Goes through toBuilder on the default instance, which takes the branch that returns
            // an empty Builder without merging.
            return defaultInstance.toBuilder();
        }

        public Builder toBuilder() {
            // A non-default message is copied into a fresh builder through mergeFromAppConfig, so
            // its fields, unknown ones included, carry over.
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromAppConfig(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Called by the runtime to create a builder nested under a parent builder.
            return new Builder(parent);
        }

        public static AppConfig getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<AppConfig> getParserForType() {
            return parser;
        }

        public AppConfig getDefaultInstanceForType() {
            return defaultInstance;
        }

    }

    /**
     * Immutable message with one int32 field, number 1, read from tag 8 and written only when
     * nonzero. It follows the same parse, build and serialize structure as AppConfig.
     */
    public static final class ResultResponse extends GeneratedMessageV3 implements ResultResponseOrBuilder {
        // Use ResultResponse.newBuilder() to construct.
        private ResultResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ResultResponse() {
            // Zero is the default; an instance holding 0 writes nothing for field 1.
            result = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private ResultResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Same loop as AppConfig's parser: ends on tag 0 or an end-group, keeps unrecognised
            // tags, and lets a later tag 8 overwrite an earlier one.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder =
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
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // Tag 8 is field 1 with varint wire type; readInt32 keeps the low 32
                            // bits, so a negative value sent as ten bytes reads back intact.
                            result = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the type at file position 0.
            return resultDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return resultFieldAccessorTable.ensureFieldAccessorsInitialized(
                            ResultResponse.class, Builder.class);
        }

        private int result;

        public int getResult() {
            return result;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // As in AppConfig, only -1 and 1 are ever stored, so the result is true on every call.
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
            // For result 300 the output is tag 8 then the varint bytes 0xAC 0x02, three bytes; a
            // negative result takes a ten-byte varint because int32 values are sign-extended to 64
            // bits.
            if (result != 0) {
                output.writeInt32(1, result);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Mirrors writeTo: 1 tag byte plus 2 bytes for 300, or 1 plus 10 for any negative
            // value, cached after the first call.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result != 0) {
                size += CodedOutputStream.computeInt32Size(1, result);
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
            if (!(obj instanceof ResultResponse)) {
                return super.equals(obj);
            }
            ResultResponse other = (ResultResponse) obj;

            // Equal when both integers and the unknown fields match.
            boolean result = true;
            result = result && (getResult()
                    == other.getResult());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The integer is added directly as its own hash after the field-number step for 1.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getResult();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Holds a pending result value that setResult, mergeFromResult and the stream mergeFrom
         * change.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements ResultResponseOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return resultFieldAccessorTable.ensureFieldAccessorsInitialized(
                                ResultResponse.class, Builder.class);
            }

            // Construct using ResultResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return resultDescriptor;
            }

            public ResultResponse getDefaultInstanceForType() {
                return ResultResponse.getDefaultInstance();
            }

            public ResultResponse build() {
                ResultResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ResultResponse buildPartial() {
                // Copies the pending int into a new message; the builder stays usable afterwards.
                ResultResponse result = new ResultResponse(this);
                result.result = this.result;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ResultResponse) {
                    return mergeFromResult((ResultResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromResult(ResultResponse other) {
                // A zero in other counts as unset and leaves this builder's value alone, so
                // merging cannot reset result to 0; a nonzero value replaces it.
                if (other == ResultResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getResult() != 0) {
                    setResult(other.getResult());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Same partial-merge behaviour as AppConfig's: fields read before a parse failure
                // are kept, then the error is rethrown.
                ResultResponse parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResultResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromResult(parsedMessage);
                    }
                }
                return this;
            }

            private int result;

            public Builder setResult(int value) {
                // Any int is accepted; 0 equals the default and is not serialized.
                result = value;
                onChanged();
                return this;
            }

        }

        /**
         * Shared all-default instance that newBuilder, toBuilder and mergeFromResult compare
         * against by identity.
         */
        private static final ResultResponse defaultInstance =
                new ResultResponse();
        /**
         * Reads through the private stream constructor; the Builder's stream mergeFrom uses it
         * directly.
         */
        private static final Parser<ResultResponse> parser = new AbstractParser<ResultResponse>() {

            public ResultResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ResultResponse(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public Builder toBuilder() {
            // The default instance yields an empty builder; any other instance is merged into a
            // fresh one.
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromResult(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ResultResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<ResultResponse> getParserForType() {
            return parser;
        }

        public ResultResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

    }

    /**
     * Immutable message with eighteen fields numbered 1 to 18: twelve UTF-8 strings, four int32
     * values and two int64 values. Parsing, string caching, serialization and merging follow the
     * same rules as AppConfig, with zero and empty values treated as unset.
     */
    public static final class UpgradeTaskInfo extends GeneratedMessageV3 implements UpgradeTaskInfoOrBuilder {
        // Use UpgradeTaskInfo.newBuilder() to construct.
        private UpgradeTaskInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UpgradeTaskInfo() {
            // Every string starts empty and every number at zero, the state shared by the default
            // instance and the parsing constructor.
            packageName = "";
            version = "";
            storePath = "";
            digest = "";
            signature = "";
            decryptKey = "";
            reset = 0;
            silentType = 0;
            performMode = 0;
            tipsTitle = "";
            tipsText = "";
            taskId = "";
            startTimestamp = 0L;
            packageSize = 0L;
            downloadUrl = "";
            upgradingTime = 0;
            otaInfoType = "";
            runtime = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private UpgradeTaskInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Tags run up to 146; fields 16 and above need a two-byte tag varint, so tag 128
            // (field 16, varint) is sent as 0x80 0x01, and 138 is field 17 as a length-delimited
            // string.
            this();
            // A null registry is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder =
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
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            packageName = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            version = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            storePath = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            digest = input.readStringRequireUtf8();
                            break;
                        }
                        case 42: {
                            signature = input.readStringRequireUtf8();
                            break;
                        }
                        case 50: {
                            // Tag 50 is field 6 with wire type 2, a length-delimited UTF-8 string.
                            decryptKey = input.readStringRequireUtf8();
                            break;
                        }
                        case 56: {

                            // Tag 56 is field 7 with varint wire type; like the other int32
                            // fields, it keeps the low 32 bits of the varint.
                            this.reset = input.readInt32();
                            break;
                        }
                        case 64: {

                            this.silentType = input.readInt32();
                            break;
                        }
                        case 72: {

                            this.performMode = input.readInt32();
                            break;
                        }
                        case 82: {
                            this.tipsTitle = input.readStringRequireUtf8();
                            break;
                        }
                        case 90: {
                            this.tipsText = input.readStringRequireUtf8();
                            break;
                        }
                        case 98: {
                            this.taskId = input.readStringRequireUtf8();
                            break;
                        }
                        case 104: {

                            // Tag 104 is field 13 read as a full 64-bit varint; tag 112 below is
                            // field 14 read the same way.
                            this.startTimestamp = input.readInt64();
                            break;
                        }
                        case 112: {

                            this.packageSize = input.readInt64();
                            break;
                        }
                        case 122: {
                            this.downloadUrl = input.readStringRequireUtf8();
                            break;
                        }
                        case 128: {

                            // Tag 128 is 16 << 3 with wire type 0, the first tag here that takes
                            // two bytes on the wire.
                            this.upgradingTime = input.readInt32();
                            break;
                        }
                        case 138: {
                            this.otaInfoType = input.readStringRequireUtf8();
                            break;
                        }
                        case 146: {
                            // Tag 146 is 18 << 3 = 144 plus wire type 2.
                            this.runtime = input.readStringRequireUtf8();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Attaches the partial message so Builder.mergeFrom can keep the fields read so
                // far.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so a partial message still gets a built
                // unknown field set.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the type at file position 9.
            return upgradeTaskDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return upgradeTaskFieldAccessorTable.ensureFieldAccessorsInitialized(
                            UpgradeTaskInfo.class, Builder.class);
        }

        /**
         * Field 1, held as String or ByteString and swapped by the getters under the same caching
         * rule as AppConfig's strings.
         */
        private volatile java.lang.Object packageName;

        public java.lang.String getPackageName() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                packageName = s;
                return s;
            }
        }

        public ByteString
        getPackageNameBytes() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                packageName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object version;

        public java.lang.String getVersion() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                version = s;
                return s;
            }
        }

        public ByteString
        getVersionBytes() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                version = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object storePath;

        public java.lang.String getStorePath() {
            java.lang.Object ref = storePath;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                storePath = s;
                return s;
            }
        }

        public ByteString
        getStorePathBytes() {
            java.lang.Object ref = storePath;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                storePath = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object digest;

        public java.lang.String getDigest() {
            java.lang.Object ref = digest;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                digest = s;
                return s;
            }
        }

        public ByteString
        getDigestBytes() {
            java.lang.Object ref = digest;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                digest = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object signature;

        public java.lang.String getSignature() {
            java.lang.Object ref = signature;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                signature = s;
                return s;
            }
        }

        public ByteString
        getSignatureBytes() {
            java.lang.Object ref = signature;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                signature = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object decryptKey;

        public java.lang.String getDecryptKey() {
            java.lang.Object ref = decryptKey;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                decryptKey = s;
                return s;
            }
        }

        public ByteString
        getDecryptKeyBytes() {
            java.lang.Object ref = decryptKey;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                decryptKey = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 7, int32; zero is the default and is omitted on the wire.
         */
        private int reset;

        public int getReset() {
            return reset;
        }

        /**
         * Field 8, int32; zero is omitted on the wire.
         */
        private int silentType;

        public int getSilentType() {
            return silentType;
        }

        /**
         * Field 9, int32; zero is omitted on the wire.
         */
        private int performMode;

        public int getPerformMode() {
            return performMode;
        }

        private volatile java.lang.Object tipsTitle;

        public java.lang.String getTipsTitle() {
            java.lang.Object ref = tipsTitle;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                tipsTitle = s;
                return s;
            }
        }

        public ByteString
        getTipsTitleBytes() {
            java.lang.Object ref = tipsTitle;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                tipsTitle = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object tipsText;

        public java.lang.String getTipsText() {
            java.lang.Object ref = tipsText;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                tipsText = s;
                return s;
            }
        }

        public ByteString
        getTipsTextBytes() {
            java.lang.Object ref = tipsText;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                tipsText = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object taskId;

        public java.lang.String getTaskId() {
            java.lang.Object ref = taskId;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                taskId = s;
                return s;
            }
        }

        public ByteString
        getTaskIdBytes() {
            java.lang.Object ref = taskId;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                taskId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 13, written with writeInt64; a negative value costs ten varint bytes.
         */
        private long startTimestamp;

        public long getStartTimestamp() {
            return startTimestamp;
        }

        private long packageSize;

        public long getPackageSize() {
            return packageSize;
        }

        private volatile java.lang.Object downloadUrl;

        public java.lang.String getDownloadUrl() {
            java.lang.Object ref = downloadUrl;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                downloadUrl = s;
                return s;
            }
        }

        public ByteString
        getDownloadUrlBytes() {
            java.lang.Object ref = downloadUrl;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                downloadUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 16, int32; its two-byte tag makes it one byte costlier on the wire than fields 1
         * to 15.
         */
        private int upgradingTime;

        public int getUpgradingTime() {
            return upgradingTime;
        }

        private volatile java.lang.Object otaInfoType;

        public java.lang.String getOtaInfoType() {
            java.lang.Object ref = otaInfoType;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                otaInfoType = s;
                return s;
            }
        }

        public ByteString
        getOtaInfoTypeBytes() {
            java.lang.Object ref = otaInfoType;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                otaInfoType = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private volatile java.lang.Object runtime;

        public java.lang.String getRuntime() {
            java.lang.Object ref = runtime;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                runtime = s;
                return s;
            }
        }

        public ByteString
        getRuntimeBytes() {
            java.lang.Object ref = runtime;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                runtime = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Only -1 and 1 are ever stored, so isInitialized is true on every call.
         */
        private byte memoizedIsInitialized = -1;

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
            // Writes in field-number order, skipping empty strings and zero numbers. Fields 16 to
            // 18 carry two-byte tags, so upgradingTime 5 writes 0x80 0x01 then 0x05, three bytes.
            if (!getPackageNameBytes().isEmpty()) {
                writeString(output, 1, packageName);
            }
            if (!getVersionBytes().isEmpty()) {
                writeString(output, 2, version);
            }
            if (!getStorePathBytes().isEmpty()) {
                writeString(output, 3, storePath);
            }
            if (!getDigestBytes().isEmpty()) {
                writeString(output, 4, digest);
            }
            if (!getSignatureBytes().isEmpty()) {
                writeString(output, 5, signature);
            }
            if (!getDecryptKeyBytes().isEmpty()) {
                writeString(output, 6, decryptKey);
            }
            // Int32 values are sign-extended, so reset -1 writes the tag plus ten bytes, eleven in
            // all.
            if (reset != 0) {
                output.writeInt32(7, reset);
            }
            if (silentType != 0) {
                output.writeInt32(8, silentType);
            }
            if (performMode != 0) {
                output.writeInt32(9, performMode);
            }
            if (!getTipsTitleBytes().isEmpty()) {
                writeString(output, 10, tipsTitle);
            }
            if (!getTipsTextBytes().isEmpty()) {
                writeString(output, 11, tipsText);
            }
            if (!getTaskIdBytes().isEmpty()) {
                writeString(output, 12, taskId);
            }
            if (startTimestamp != 0L) {
                output.writeInt64(13, startTimestamp);
            }
            if (packageSize != 0L) {
                output.writeInt64(14, packageSize);
            }
            if (!getDownloadUrlBytes().isEmpty()) {
                writeString(output, 15, downloadUrl);
            }
            if (upgradingTime != 0) {
                output.writeInt32(16, upgradingTime);
            }
            if (!getOtaInfoTypeBytes().isEmpty()) {
                writeString(output, 17, otaInfoType);
            }
            if (!getRuntimeBytes().isEmpty()) {
                writeString(output, 18, runtime);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Must agree byte for byte with writeTo; a message with only taskId "t1" measures 1
            // tag byte for field 12 (98), 1 length byte and 2 text bytes, so 4.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPackageNameBytes().isEmpty()) {
                size += computeStringSize(1, packageName);
            }
            if (!getVersionBytes().isEmpty()) {
                size += computeStringSize(2, version);
            }
            if (!getStorePathBytes().isEmpty()) {
                size += computeStringSize(3, storePath);
            }
            if (!getDigestBytes().isEmpty()) {
                size += computeStringSize(4, digest);
            }
            if (!getSignatureBytes().isEmpty()) {
                size += computeStringSize(5, signature);
            }
            if (!getDecryptKeyBytes().isEmpty()) {
                size += computeStringSize(6, decryptKey);
            }
            if (reset != 0) {
                size += CodedOutputStream.computeInt32Size(7, reset);
            }
            if (silentType != 0) {
                size += CodedOutputStream.computeInt32Size(8, silentType);
            }
            if (performMode != 0) {
                size += CodedOutputStream.computeInt32Size(9, performMode);
            }
            if (!getTipsTitleBytes().isEmpty()) {
                size += computeStringSize(10, tipsTitle);
            }
            if (!getTipsTextBytes().isEmpty()) {
                size += computeStringSize(11, tipsText);
            }
            if (!getTaskIdBytes().isEmpty()) {
                size += computeStringSize(12, taskId);
            }
            if (startTimestamp != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(13, startTimestamp);
            }
            // computeInt64Size counts the varint of the full 64-bit value; packageSize 1000 needs
            // 2 bytes plus the 1-byte tag.
            if (packageSize != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(14, packageSize);
            }
            if (!getDownloadUrlBytes().isEmpty()) {
                size += computeStringSize(15, downloadUrl);
            }
            if (upgradingTime != 0) {
                size += CodedOutputStream.computeInt32Size(16, upgradingTime);
            }
            if (!getOtaInfoTypeBytes().isEmpty()) {
                size += computeStringSize(17, otaInfoType);
            }
            if (!getRuntimeBytes().isEmpty()) {
                size += computeStringSize(18, runtime);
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
            if (!(obj instanceof UpgradeTaskInfo)) {
                return super.equals(obj);
            }
            UpgradeTaskInfo other = (UpgradeTaskInfo) obj;

            // Compares decoded strings, numbers and unknown fields, stopping at the first
            // mismatch.
            boolean result = true;
            result = result && getPackageName()
                    .equals(other.getPackageName());
            result = result && getVersion()
                    .equals(other.getVersion());
            result = result && getStorePath()
                    .equals(other.getStorePath());
            result = result && getDigest()
                    .equals(other.getDigest());
            result = result && getSignature()
                    .equals(other.getSignature());
            result = result && getDecryptKey()
                    .equals(other.getDecryptKey());
            result = result && (getReset()
                    == other.getReset());
            result = result && (getSilentType()
                    == other.getSilentType());
            result = result && (getPerformMode()
                    == other.getPerformMode());
            result = result && getTipsTitle()
                    .equals(other.getTipsTitle());
            result = result && getTipsText()
                    .equals(other.getTipsText());
            result = result && getTaskId()
                    .equals(other.getTaskId());
            result = result && (getStartTimestamp()
                    == other.getStartTimestamp());
            result = result && (getPackageSize()
                    == other.getPackageSize());
            result = result && getDownloadUrl()
                    .equals(other.getDownloadUrl());
            result = result && (getUpgradingTime()
                    == other.getUpgradingTime());
            result = result && getOtaInfoType()
                    .equals(other.getOtaInfoType());
            result = result && getRuntime()
                    .equals(other.getRuntime());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Same mixing scheme as AppConfig; int fields are added directly, and long fields go
            // through Internal.hashLong, which folds the upper 32 bits into the lower by XOR.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPackageName().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getVersion().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getStorePath().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getDigest().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getSignature().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getDecryptKey().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getReset();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getSilentType();
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getPerformMode();
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getTipsTitle().hashCode();
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getTipsText().hashCode();
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getTaskId().hashCode();
            hash = (37 * hash) + 13;
            hash = (53 * hash) + Internal.hashLong(getStartTimestamp());
            hash = (37 * hash) + 14;
            hash = (53 * hash) + Internal.hashLong(getPackageSize());
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDownloadUrl().hashCode();
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getUpgradingTime();
            hash = (37 * hash) + 17;
            hash = (53 * hash) + getOtaInfoType().hashCode();
            hash = (37 * hash) + 18;
            hash = (53 * hash) + getRuntime().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * String fields in this builder take their values from mergeFromTask, which the stream
         * mergeFrom and toBuilder both use; numeric fields can also be set directly.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements UpgradeTaskInfoOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return upgradeTaskFieldAccessorTable.ensureFieldAccessorsInitialized(
                                UpgradeTaskInfo.class, Builder.class);
            }

            // Construct using UpgradeTaskInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return upgradeTaskDescriptor;
            }

            public UpgradeTaskInfo getDefaultInstanceForType() {
                return UpgradeTaskInfo.getDefaultInstance();
            }

            public UpgradeTaskInfo build() {
                UpgradeTaskInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UpgradeTaskInfo buildPartial() {
                // Copies all eighteen field references into a new message; strings keep whatever
                // form the builder held.
                UpgradeTaskInfo result = new UpgradeTaskInfo(this);
                result.packageName = packageName;
                result.version = version;
                result.storePath = storePath;
                result.digest = digest;
                result.signature = signature;
                result.decryptKey = decryptKey;
                result.reset = reset;
                result.silentType = silentType;
                result.performMode = performMode;
                result.tipsTitle = tipsTitle;
                result.tipsText = tipsText;
                result.taskId = taskId;
                result.startTimestamp = startTimestamp;
                result.packageSize = packageSize;
                result.downloadUrl = downloadUrl;
                result.upgradingTime = upgradingTime;
                result.otaInfoType = otaInfoType;
                result.runtime = runtime;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof UpgradeTaskInfo) {
                    return mergeFromTask((UpgradeTaskInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromTask(UpgradeTaskInfo other) {
                // Applies the same rule as AppConfig: only non-empty strings and nonzero numbers
                // overwrite. Merging a message with packageSize 0 and taskId "t2" into a builder
                // holding packageSize 500 keeps 500 and replaces taskId.
                if (other == UpgradeTaskInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName = other.packageName;
                    onChanged();
                }
                if (!other.getVersion().isEmpty()) {
                    version = other.version;
                    onChanged();
                }
                if (!other.getStorePath().isEmpty()) {
                    storePath = other.storePath;
                    onChanged();
                }
                if (!other.getDigest().isEmpty()) {
                    digest = other.digest;
                    onChanged();
                }
                if (!other.getSignature().isEmpty()) {
                    signature = other.signature;
                    onChanged();
                }
                if (!other.getDecryptKey().isEmpty()) {
                    decryptKey = other.decryptKey;
                    onChanged();
                }
                if (other.getReset() != 0) {
                    setReset(other.getReset());
                }
                if (other.getSilentType() != 0) {
                    setSilentType(other.getSilentType());
                }
                if (other.getPerformMode() != 0) {
                    setPerformMode(other.getPerformMode());
                }
                if (!other.getTipsTitle().isEmpty()) {
                    tipsTitle = other.tipsTitle;
                    onChanged();
                }
                if (!other.getTipsText().isEmpty()) {
                    tipsText = other.tipsText;
                    onChanged();
                }
                if (!other.getTaskId().isEmpty()) {
                    taskId = other.taskId;
                    onChanged();
                }
                if (other.getStartTimestamp() != 0L) {
                    setStartTimestamp(other.getStartTimestamp());
                }
                if (other.getPackageSize() != 0L) {
                    setPackageSize(other.getPackageSize());
                }
                if (!other.getDownloadUrl().isEmpty()) {
                    downloadUrl = other.downloadUrl;
                    onChanged();
                }
                if (other.getUpgradingTime() != 0) {
                    setUpgradingTime(other.getUpgradingTime());
                }
                if (!other.getOtaInfoType().isEmpty()) {
                    otaInfoType = other.otaInfoType;
                    onChanged();
                }
                if (!other.getRuntime().isEmpty()) {
                    runtime = other.runtime;
                    onChanged();
                }
                // Unknown fields are merged rather than replaced, then onChanged fires once more.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Fields read before a parse failure are merged in the finally block, then the
                // underlying error is rethrown.
                UpgradeTaskInfo parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UpgradeTaskInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromTask(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copies of string fields 1 to 6; each starts empty and takes whatever form
             * mergeFromTask copied from the source message.
             */
            private java.lang.Object packageName = "";

            private java.lang.Object version = "";

            private java.lang.Object storePath = "";

            private java.lang.Object digest = "";

            private java.lang.Object signature = "";

            private java.lang.Object decryptKey = "";

            private int reset;

            public Builder setReset(int value) {
                // Any int is accepted; 0 equals the default and is left out by writeTo.
                reset = value;
                onChanged();
                return this;
            }

            private int silentType;

            public Builder setSilentType(int value) {
                silentType = value;
                onChanged();
                return this;
            }

            private int performMode;

            public Builder setPerformMode(int value) {
                performMode = value;
                onChanged();
                return this;
            }

            private java.lang.Object tipsTitle = "";

            private java.lang.Object tipsText = "";

            private java.lang.Object taskId = "";

            private long startTimestamp;

            public Builder setStartTimestamp(long value) {
                // Any long is accepted; 0 means unset and is omitted on the wire.
                startTimestamp = value;
                onChanged();
                return this;
            }

            private long packageSize;

            public Builder setPackageSize(long value) {
                packageSize = value;
                onChanged();
                return this;
            }

            private java.lang.Object downloadUrl = "";

            private int upgradingTime;

            public Builder setUpgradingTime(int value) {
                upgradingTime = value;
                onChanged();
                return this;
            }

            private java.lang.Object otaInfoType = "";

            private java.lang.Object runtime = "";

        }

        /**
         * Shared all-default UpgradeTaskInfo that newBuilder, toBuilder and mergeFromTask compare
         * against by identity.
         */
        private static final UpgradeTaskInfo defaultInstance =
                new UpgradeTaskInfo();
        /**
         * Reads through the private stream constructor; the Builder's stream mergeFrom uses it
         * directly.
         */
        private static final Parser<UpgradeTaskInfo> parser = new AbstractParser<UpgradeTaskInfo>() {

            public UpgradeTaskInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UpgradeTaskInfo(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public Builder toBuilder() {
            // The default instance yields an empty builder; any other instance is copied in
            // through mergeFromTask, unknown fields included.
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromTask(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static UpgradeTaskInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<UpgradeTaskInfo> getParserForType() {
            return parser;
        }

        public UpgradeTaskInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

    }
}
