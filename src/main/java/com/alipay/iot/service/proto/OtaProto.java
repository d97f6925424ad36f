package com.alipay.iot.service.proto;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ae;
import com.google.b.ah;
import com.google.b.ar;
import com.google.b.n;
import com.google.b.p;
import com.google.b.s;
import com.google.b.t;
import com.google.b.u;

import java.io.IOException;

public final class OtaProto {
    private static com.google.b.j.g descriptor;
    private static final com.google.b.j.a_2
            resultDescriptor;
    private static final
            s.f_2
            resultFieldAccessorTable;
    private static final com.google.b.j.a_2
            packageNameDescriptor;
    private static final
            s.f_2
            packageNameFieldAccessorTable;
    private static final com.google.b.j.a_2
            autoUpdateDescriptor;
    private static final
            s.f_2
            autoUpdateFieldAccessorTable;
    private static final com.google.b.j.a_2
            notifyUpdateDescriptor;
    private static final
            s.f_2
            notifyUpdateFieldAccessorTable;
    private static final com.google.b.j.a_2
            downloadDirDescriptor;
    private static final
            s.f_2
            downloadDirFieldAccessorTable;
    private static final com.google.b.j.a_2
            appConfigDescriptor;
    private static final
            s.f_2
            appConfigFieldAccessorTable;
    private static final com.google.b.j.a_2
            appidDescriptor;
    private static final
            s.f_2
            appidFieldAccessorTable;
    private static final com.google.b.j.a_2
            installTypeDescriptor;
    private static final
            s.f_2
            installTypeFieldAccessorTable;
    private static final com.google.b.j.a_2
            taskStatusDescriptor;
    private static final
            s.f_2
            taskStatusFieldAccessorTable;
    private static final com.google.b.j.a_2
            upgradeTaskDescriptor;
    private static final
            s.f_2
            upgradeTaskFieldAccessorTable;
    private static final com.google.b.j.a_2
            globalNotifyDescriptor;
    private static final
            s.f_2
            globalNotifyFieldAccessorTable;
    private static final com.google.b.j.a_2
            appConfigV2Descriptor;
    private static final
            s.f_2
            appConfigV2FieldAccessorTable;

    public static com.google.b.j.g
    getDescriptor() {
        return descriptor;
    }

    static {
        java.lang.String[] descriptorData = {
                "",
        };
        com.google.b.j.g.a_2 assigner =
                new com.google.b.j.g.a_2() {
                    @Override
                    public n a(com.google.b.j.g root) {
                        descriptor = root;
                        return null;
                    }
                };
        com.google.b.j.g
                .a(descriptorData,
                        new com.google.b.j.g[]{
                        }, assigner);
        resultDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(0);
        resultFieldAccessorTable = new
                s.f_2(
                resultDescriptor,
                new String[]{"Result",});
        packageNameDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(1);
        packageNameFieldAccessorTable = new
                s.f_2(
                packageNameDescriptor,
                new String[]{"PackageName",});
        autoUpdateDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(2);
        autoUpdateFieldAccessorTable = new
                s.f_2(
                autoUpdateDescriptor,
                new String[]{"PackageName", "AutoUpdate",});
        notifyUpdateDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(3);
        notifyUpdateFieldAccessorTable = new
                s.f_2(
                notifyUpdateDescriptor,
                new String[]{"PackageName", "NotifyUpdate",});
        downloadDirDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(4);
        downloadDirFieldAccessorTable = new
                s.f_2(
                downloadDirDescriptor,
                new String[]{"PackageName", "DownloadDir",});
        appConfigDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(5);
        appConfigFieldAccessorTable = new
                s.f_2(
                appConfigDescriptor,
                new String[]{"PackageName", "Appid", "Version", "Extra", "DownloadDir", "AutoUpdate", "HandleUpdate", "NotifyUpdate",});
        appidDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(6);
        appidFieldAccessorTable = new
                s.f_2(
                appidDescriptor,
                new String[]{"PackageName", "Appid",});
        installTypeDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(7);
        installTypeFieldAccessorTable = new
                s.f_2(
                installTypeDescriptor,
                new String[]{"PackageName", "InstallType",});
        taskStatusDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(8);
        taskStatusFieldAccessorTable = new
                s.f_2(
                taskStatusDescriptor,
                new String[]{"TaskId", "FirmwareId", "FromVersion", "ToVersion", "StartTimestamp", "Status",});
        upgradeTaskDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(9);
        upgradeTaskFieldAccessorTable = new
                s.f_2(
                upgradeTaskDescriptor,
                new String[]{"PackageName", "Version", "StorePath", "Digest", "Signature", "DecryptKey", "Reset", "SilentType", "PerformMode", "TipsTitle",
                        "TipsText", "TaskId", "StartTimestamp", "PackageSize", "DownloadUrl", "UpgradingTime", "OtaInfoType", "Runtime",});
        globalNotifyDescriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(10);
        globalNotifyFieldAccessorTable = new
                s.f_2(
                globalNotifyDescriptor,
                new String[]{"GlobalNotify",});
        appConfigV2Descriptor =
                (com.google.b.j.a_2) getDescriptor().g().get(11);
        appConfigV2FieldAccessorTable = new
                s.f_2(
                appConfigV2Descriptor,
                new String[]{"PackageName", "Appid", "Version", "Extra", "DownloadDir", "AutoUpdate", "HandleUpdate", "NotifyUpdate",});
    }

    public interface AppConfigOrBuilder extends ae {
    }

    public interface ResultResponseOrBuilder extends ae {
    }

    public interface UpgradeTaskInfoOrBuilder extends ae {
    }

    public static final class AppConfig extends
            s implements AppConfigOrBuilder {
        // Use AppConfig.newBuilder() to construct.
        private AppConfig(s.a_2<?> builder) {
            super(builder);
        }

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
        public final ar
        a() {
            return this.e;
        }

        private AppConfig(
                com.google.b.g input,
                p extensionRegistry)
                throws u {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ar.a_2 unknownFieldsBuilder =
                    ar.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!b(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            packageName = input.k();
                            break;
                        }
                        case 18: {
                            appid = input.k();
                            break;
                        }
                        case 26: {
                            version = input.k();
                            break;
                        }
                        case 34: {
                            extra = input.k();
                            break;
                        }
                        case 42: {
                            downloadDir = input.k();
                            break;
                        }
                        case 48: {

                            autoUpdate = input.i();
                            break;
                        }
                        case 56: {

                            handleUpdate = input.i();
                            break;
                        }
                        case 64: {

                            notifyUpdate = input.i();
                            break;
                        }
                    }
                }
            } catch (u ex) {
                throw ex.a(this);
            } catch (IOException ex) {
                throw new u(ex).a(this);
            } finally {
                this.e = unknownFieldsBuilder.a();
                this.ag();
            }
        }

        public static final com.google.b.j.a_2
        getDescriptor() {
            return appConfigDescriptor;
        }

        @Override
        protected s.f_2
        n_() {
            return appConfigFieldAccessorTable
                    .a(
                            AppConfig.class, Builder.class);
        }

        private volatile java.lang.Object packageName;

        public java.lang.String getPackageName() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                packageName = s;
                return s;
            }
        }

        public com.google.b.f_2
        getPackageNameBytes() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                packageName = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object appid;

        public java.lang.String getAppid() {
            java.lang.Object ref = appid;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                appid = s;
                return s;
            }
        }

        public com.google.b.f_2
        getAppidBytes() {
            java.lang.Object ref = appid;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                appid = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object version;

        public java.lang.String getVersion() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                version = s;
                return s;
            }
        }

        public com.google.b.f_2
        getVersionBytes() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                version = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object extra;

        public java.lang.String getExtra() {
            java.lang.Object ref = extra;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                extra = s;
                return s;
            }
        }

        public com.google.b.f_2
        getExtraBytes() {
            java.lang.Object ref = extra;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                extra = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object downloadDir;

        public java.lang.String getDownloadDir() {
            java.lang.Object ref = downloadDir;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                downloadDir = s;
                return s;
            }
        }

        public com.google.b.f_2
        getDownloadDirBytes() {
            java.lang.Object ref = downloadDir;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                downloadDir = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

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

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean l() {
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
        public void a(
                com.google.b.h output)
                throws java.io.IOException {
            if (!getPackageNameBytes().c()) {
                s.a(output, 1, packageName);
            }
            if (!getAppidBytes().c()) {
                s.a(output, 2, appid);
            }
            if (!getVersionBytes().c()) {
                s.a(output, 3, version);
            }
            if (!getExtraBytes().c()) {
                s.a(output, 4, extra);
            }
            if (!getDownloadDirBytes().c()) {
                s.a(output, 5, downloadDir);
            }
            if (autoUpdate != false) {
                output.a(6, autoUpdate);
            }
            if (handleUpdate != false) {
                output.a(7, handleUpdate);
            }
            if (notifyUpdate != false) {
                output.a(8, notifyUpdate);
            }
            e.a(output);
        }

        @Override
        public int m() {
            int size = a;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPackageNameBytes().c()) {
                size += s.a(1, packageName);
            }
            if (!getAppidBytes().c()) {
                size += s.a(2, appid);
            }
            if (!getVersionBytes().c()) {
                size += s.a(3, version);
            }
            if (!getExtraBytes().c()) {
                size += s.a(4, extra);
            }
            if (!getDownloadDirBytes().c()) {
                size += s.a(5, downloadDir);
            }
            if (autoUpdate != false) {
                size += com.google.b.h
                        .b(6, autoUpdate);
            }
            if (handleUpdate != false) {
                size += com.google.b.h
                        .b(7, handleUpdate);
            }
            if (notifyUpdate != false) {
                size += com.google.b.h
                        .b(8, notifyUpdate);
            }
            size += e.m();
            a = size;
            return size;
        }

        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppConfig)) {
                return super.equals(obj);
            }
            AppConfig other = (AppConfig) obj;

            boolean result = true;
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
            result = result && e.equals(other.e);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (b != 0) {
                return b;
            }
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
            hash = (53 * hash) + t.a(
                    isAutoUpdate());
            hash = (37 * hash) + 7;
            hash = (53 * hash) + t.a(
                    isHandleUpdate());
            hash = (37 * hash) + 8;
            hash = (53 * hash) + t.a(
                    isNotifyUpdate());
            hash = (29 * hash) + e.hashCode();
            b = hash;
            return hash;
        }

        public static final class Builder extends
                s.a_2 implements AppConfigOrBuilder {
            // Bridges to the library's builder interfaces.
            @Override
            public com.google.b.a_2.a_3 b(ab other) {
                return mergeFrom(other);
            }

            @Override
            public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public ab.a_2 c(ab other) {
                return mergeFrom(other);
            }

            @Override
            public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 c(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 c(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 d(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 d(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public com.google.b.a_2.a_3 e(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public ab.a_2 f(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public s.a_2 h() {
                return cloneBuilder();
            }

            @Override
            public com.google.b.a_2.a_3 i() {
                return cloneBuilder();
            }

            @Override
            public ab j() {
                return buildPartial();
            }

            @Override
            public ab k() {
                return build();
            }

            @Override
            public ac m() {
                return build();
            }

            @Override
            public com.google.b.b_2.a_2 n() {
                return cloneBuilder();
            }

            @Override
            public ac w() {
                return getDefaultInstance();
            }

            @Override
            public ab x() {
                return getDefaultInstance();
            }

            @Override
            protected s.f_2
            b() {
                return appConfigFieldAccessorTable
                        .a(
                                AppConfig.class, Builder.class);
            }

            // Construct using AppConfig.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    s.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AppConfig.d) {
                }
            }

            @Override
            public com.google.b.j.a_2
            c() {
                return appConfigDescriptor;
            }

            public AppConfig getDefaultInstance() {
                return AppConfig.getDefaultInstance();
            }

            public AppConfig build() {
                AppConfig result = buildPartial();
                if (!result.l()) {
                    throw d(result);
                }
                return result;
            }

            public AppConfig buildPartial() {
                AppConfig result = new AppConfig(this);
                result.packageName = packageName;
                result.appid = appid;
                result.version = version;
                result.extra = extra;
                result.downloadDir = downloadDir;
                result.autoUpdate = autoUpdate;
                result.handleUpdate = handleUpdate;
                result.notifyUpdate = notifyUpdate;
                z();
                return result;
            }

            public Builder cloneBuilder() {
                return (Builder) super.h();
            }

            public Builder setField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super
                        .c(field, value);
            }

            public Builder mergeFrom(ab other) {
                if (other instanceof AppConfig) {
                    return mergeFromAppConfig((AppConfig) other);
                } else {
                    super.b(other);
                    return this;
                }
            }

            public Builder mergeFromAppConfig(AppConfig other) {
                if (other == AppConfig.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName = other.packageName;
                    C();
                }
                if (!other.getAppid().isEmpty()) {
                    appid = other.appid;
                    C();
                }
                if (!other.getVersion().isEmpty()) {
                    version = other.version;
                    C();
                }
                if (!other.getExtra().isEmpty()) {
                    extra = other.extra;
                    C();
                }
                if (!other.getDownloadDir().isEmpty()) {
                    downloadDir = other.downloadDir;
                    C();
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
                mergeUnknownFields(other.e);
                C();
                return this;
            }

            @Override
            public final boolean l() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws java.io.IOException {
                AppConfig parsedMessage = null;
                try {
                    parsedMessage = (AppConfig) parser.b(input, extensionRegistry);
                } catch (u e) {
                    parsedMessage = (AppConfig) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromAppConfig(parsedMessage);
                    }
                }
                return this;
            }

            private java.lang.Object packageName = "";

            public Builder setPackageName(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                packageName = value;
                C();
                return this;
            }

            private java.lang.Object appid = "";

            public Builder setAppid(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appid = value;
                C();
                return this;
            }

            private java.lang.Object version = "";

            public Builder setVersion(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                version = value;
                C();
                return this;
            }

            private java.lang.Object extra = "";

            public Builder setExtra(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                extra = value;
                C();
                return this;
            }

            private java.lang.Object downloadDir = "";

            public Builder setDownloadDir(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                downloadDir = value;
                C();
                return this;
            }

            private boolean autoUpdate;

            public Builder setAutoUpdate(boolean value) {
                autoUpdate = value;
                C();
                return this;
            }

            private boolean handleUpdate;

            public Builder setHandleUpdate(boolean value) {
                handleUpdate = value;
                C();
                return this;
            }

            private boolean notifyUpdate;

            public Builder setNotifyUpdate(boolean value) {
                notifyUpdate = value;
                C();
                return this;
            }

            public final Builder setUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.g(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.c(unknownFields);
            }
        }

        private static final AppConfig defaultInstance =
                new AppConfig();
        private static final ah<AppConfig> parser = new com.google.b.c_2() {
            @Override
            public Object b(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return parseMessage(input, extensionRegistry);
            }

            public AppConfig parseMessage(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return new AppConfig(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        public Builder toBuilderInternal() {
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromAppConfig(this);
        }

        @Override
        public Builder t() {
            return toBuilderInternal();
        }

        @Override
        protected Builder b(
                b_2 parent) {
            return newBuilderForParent(parent);
        }

        protected Builder newBuilderForParent(
                b_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder u() {
            return newBuilderForType();
        }

        public static AppConfig getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AppConfig
        x() {
            return defaultInstance;
        }

        @Override
        public ah<AppConfig> r() {
            return parser;
        }

        public AppConfig getDefaultInstanceInternal() {
            return defaultInstance;
        }

        @Override
        public Builder v() {
            return toBuilderInternal();
        }

        @Override
        public AppConfig w() {
            return getDefaultInstanceInternal();
        }
    }

    public static final class ResultResponse extends
            s implements ResultResponseOrBuilder {
        // Use ResultResponse.newBuilder() to construct.
        private ResultResponse(s.a_2<?> builder) {
            super(builder);
        }

        private ResultResponse() {
            result = 0;
        }

        @Override
        public final ar
        a() {
            return this.e;
        }

        private ResultResponse(com.google.b.g input, p extensionRegistry) throws u {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ar.a_2 unknownFieldsBuilder =
                    ar.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!b(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            result = input.f();
                            break;
                        }
                    }
                }
            } catch (u ex) {
                throw ex.a(this);
            } catch (IOException ex) {
                throw new u(ex).a(this);
            } finally {
                this.e = unknownFieldsBuilder.a();
                this.ag();
            }
        }

        public static final com.google.b.j.a_2
        getDescriptor() {
            return resultDescriptor;
        }

        @Override
        protected s.f_2 n_() {
            return resultFieldAccessorTable
                    .a(
                            ResultResponse.class, Builder.class);
        }

        private int result;

        public int getResult() {
            return result;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean l() {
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
        public void a(
                com.google.b.h output)
                throws java.io.IOException {
            if (result != 0) {
                output.b(1, result);
            }
            e.a(output);
        }

        @Override
        public int m() {
            int size = a;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result != 0) {
                size += com.google.b.h
                        .e(1, result);
            }
            size += e.m();
            a = size;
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

            boolean result = true;
            result = result && (getResult()
                    == other.getResult());
            result = result && e.equals(other.e);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (b != 0) {
                return b;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getResult();
            hash = (29 * hash) + e.hashCode();
            b = hash;
            return hash;
        }

        public static final class Builder extends
                s.a_2 implements ResultResponseOrBuilder {
            // Bridges to the library's builder interfaces.
            @Override
            public com.google.b.a_2.a_3 b(ab other) {
                return mergeFrom(other);
            }

            @Override
            public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public ab.a_2 c(ab other) {
                return mergeFrom(other);
            }

            @Override
            public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 c(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 c(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 d(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 d(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public com.google.b.a_2.a_3 e(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public ab.a_2 f(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public s.a_2 h() {
                return cloneBuilder();
            }

            @Override
            public com.google.b.a_2.a_3 i() {
                return cloneBuilder();
            }

            @Override
            public ab j() {
                return buildPartial();
            }

            @Override
            public ab k() {
                return build();
            }

            @Override
            public ac m() {
                return build();
            }

            @Override
            public com.google.b.b_2.a_2 n() {
                return cloneBuilder();
            }

            @Override
            public ac w() {
                return getDefaultInstance();
            }

            @Override
            public ab x() {
                return getDefaultInstance();
            }

            @Override
            protected s.f_2
            b() {
                return resultFieldAccessorTable
                        .a(
                                ResultResponse.class, Builder.class);
            }

            // Construct using ResultResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    s.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ResultResponse.d) {
                }
            }

            @Override
            public com.google.b.j.a_2
            c() {
                return resultDescriptor;
            }

            public ResultResponse getDefaultInstance() {
                return ResultResponse.getDefaultInstance();
            }

            public ResultResponse build() {
                ResultResponse result = buildPartial();
                if (!result.l()) {
                    throw d(result);
                }
                return result;
            }

            public ResultResponse buildPartial() {
                ResultResponse result = new ResultResponse(this);
                result.result = this.result;
                z();
                return result;
            }

            public Builder cloneBuilder() {
                return (Builder) super.h();
            }

            public Builder setField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super
                        .c(field, value);
            }

            public Builder mergeFrom(ab other) {
                if (other instanceof ResultResponse) {
                    return mergeFromResult((ResultResponse) other);
                } else {
                    super.b(other);
                    return this;
                }
            }

            public Builder mergeFromResult(ResultResponse other) {
                if (other == ResultResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getResult() != 0) {
                    setResult(other.getResult());
                }
                mergeUnknownFields(other.e);
                C();
                return this;
            }

            @Override
            public final boolean l() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws java.io.IOException {
                ResultResponse parsedMessage = null;
                try {
                    parsedMessage = (ResultResponse) parser.b(input, extensionRegistry);
                } catch (u e) {
                    parsedMessage = (ResultResponse) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromResult(parsedMessage);
                    }
                }
                return this;
            }

            private int result;

            public Builder setResult(int value) {
                result = value;
                C();
                return this;
            }

            public final Builder setUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.g(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.c(unknownFields);
            }
        }

        private static final ResultResponse defaultInstance =
                new ResultResponse();
        private static final ah<ResultResponse> parser = new com.google.b.c_2() {
            @Override
            public Object b(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return parseMessage(input, extensionRegistry);
            }

            public ResultResponse parseMessage(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return new ResultResponse(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        public Builder toBuilderInternal() {
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromResult(this);
        }

        @Override
        public Builder t() {
            return toBuilderInternal();
        }

        @Override
        protected Builder b(
                b_2 parent) {
            return newBuilderForParent(parent);
        }

        protected Builder newBuilderForParent(
                b_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder u() {
            return newBuilderForType();
        }

        public static ResultResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ResultResponse
        x() {
            return defaultInstance;
        }

        @Override
        public ah<ResultResponse> r() {
            return parser;
        }

        public ResultResponse getDefaultInstanceInternal() {
            return defaultInstance;
        }

        @Override
        public Builder v() {
            return toBuilderInternal();
        }

        @Override
        public ResultResponse w() {
            return getDefaultInstanceInternal();
        }
    }

    public static final class UpgradeTaskInfo extends
            s implements UpgradeTaskInfoOrBuilder {
        // Use UpgradeTaskInfo.newBuilder() to construct.
        private UpgradeTaskInfo(s.a_2<?> builder) {
            super(builder);
        }

        private UpgradeTaskInfo() {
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
        public final ar
        a() {
            return this.e;
        }

        private UpgradeTaskInfo(
                com.google.b.g input,
                p extensionRegistry)
                throws u {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ar.a_2 unknownFieldsBuilder =
                    ar.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!b(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            packageName = input.k();
                            break;
                        }
                        case 18: {
                            version = input.k();
                            break;
                        }
                        case 26: {
                            storePath = input.k();
                            break;
                        }
                        case 34: {
                            digest = input.k();
                            break;
                        }
                        case 42: {
                            signature = input.k();
                            break;
                        }
                        case 50: {
                            decryptKey = input.k();
                            break;
                        }
                        case 56: {

                            this.reset = input.f();
                            break;
                        }
                        case 64: {

                            this.silentType = input.f();
                            break;
                        }
                        case 72: {

                            this.performMode = input.f();
                            break;
                        }
                        case 82: {
                            this.tipsTitle = input.k();
                            break;
                        }
                        case 90: {
                            this.tipsText = input.k();
                            break;
                        }
                        case 98: {
                            this.taskId = input.k();
                            break;
                        }
                        case 104: {

                            this.startTimestamp = input.e();
                            break;
                        }
                        case 112: {

                            this.packageSize = input.e();
                            break;
                        }
                        case 122: {
                            this.downloadUrl = input.k();
                            break;
                        }
                        case 128: {

                            this.upgradingTime = input.f();
                            break;
                        }
                        case 138: {
                            this.otaInfoType = input.k();
                            break;
                        }
                        case 146: {
                            this.runtime = input.k();
                            break;
                        }
                    }
                }
            } catch (u ex) {
                throw ex.a(this);
            } catch (IOException ex) {
                throw new u(ex).a(this);
            } finally {
                this.e = unknownFieldsBuilder.a();
                this.ag();
            }
        }

        public static final com.google.b.j.a_2
        getDescriptor() {
            return upgradeTaskDescriptor;
        }

        @Override
        protected s.f_2
        n_() {
            return upgradeTaskFieldAccessorTable
                    .a(
                            UpgradeTaskInfo.class, Builder.class);
        }

        private volatile java.lang.Object packageName;

        public java.lang.String getPackageName() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                packageName = s;
                return s;
            }
        }

        public com.google.b.f_2
        getPackageNameBytes() {
            java.lang.Object ref = packageName;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                packageName = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object version;

        public java.lang.String getVersion() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                version = s;
                return s;
            }
        }

        public com.google.b.f_2
        getVersionBytes() {
            java.lang.Object ref = version;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                version = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object storePath;

        public java.lang.String getStorePath() {
            java.lang.Object ref = storePath;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                storePath = s;
                return s;
            }
        }

        public com.google.b.f_2
        getStorePathBytes() {
            java.lang.Object ref = storePath;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                storePath = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object digest;

        public java.lang.String getDigest() {
            java.lang.Object ref = digest;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                digest = s;
                return s;
            }
        }

        public com.google.b.f_2
        getDigestBytes() {
            java.lang.Object ref = digest;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                digest = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object signature;

        public java.lang.String getSignature() {
            java.lang.Object ref = signature;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                signature = s;
                return s;
            }
        }

        public com.google.b.f_2
        getSignatureBytes() {
            java.lang.Object ref = signature;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                signature = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object decryptKey;

        public java.lang.String getDecryptKey() {
            java.lang.Object ref = decryptKey;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                decryptKey = s;
                return s;
            }
        }

        public com.google.b.f_2
        getDecryptKeyBytes() {
            java.lang.Object ref = decryptKey;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                decryptKey = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private int reset;

        public int getReset() {
            return reset;
        }

        private int silentType;

        public int getSilentType() {
            return silentType;
        }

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
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                tipsTitle = s;
                return s;
            }
        }

        public com.google.b.f_2
        getTipsTitleBytes() {
            java.lang.Object ref = tipsTitle;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                tipsTitle = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object tipsText;

        public java.lang.String getTipsText() {
            java.lang.Object ref = tipsText;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                tipsText = s;
                return s;
            }
        }

        public com.google.b.f_2
        getTipsTextBytes() {
            java.lang.Object ref = tipsText;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                tipsText = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object taskId;

        public java.lang.String getTaskId() {
            java.lang.Object ref = taskId;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                taskId = s;
                return s;
            }
        }

        public com.google.b.f_2
        getTaskIdBytes() {
            java.lang.Object ref = taskId;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                taskId = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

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
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                downloadUrl = s;
                return s;
            }
        }

        public com.google.b.f_2
        getDownloadUrlBytes() {
            java.lang.Object ref = downloadUrl;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                downloadUrl = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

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
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                otaInfoType = s;
                return s;
            }
        }

        public com.google.b.f_2
        getOtaInfoTypeBytes() {
            java.lang.Object ref = otaInfoType;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                otaInfoType = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private volatile java.lang.Object runtime;

        public java.lang.String getRuntime() {
            java.lang.Object ref = runtime;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.b.f_2 bs =
                        (com.google.b.f_2) ref;
                java.lang.String s = bs.d();
                runtime = s;
                return s;
            }
        }

        public com.google.b.f_2
        getRuntimeBytes() {
            java.lang.Object ref = runtime;
            if (ref instanceof java.lang.String) {
                com.google.b.f_2 b =
                        com.google.b.f_2.a(
                                (java.lang.String) ref);
                runtime = b;
                return b;
            } else {
                return (com.google.b.f_2) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean l() {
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
        public void a(
                com.google.b.h output)
                throws java.io.IOException {
            if (!getPackageNameBytes().c()) {
                s.a(output, 1, packageName);
            }
            if (!getVersionBytes().c()) {
                s.a(output, 2, version);
            }
            if (!getStorePathBytes().c()) {
                s.a(output, 3, storePath);
            }
            if (!getDigestBytes().c()) {
                s.a(output, 4, digest);
            }
            if (!getSignatureBytes().c()) {
                s.a(output, 5, signature);
            }
            if (!getDecryptKeyBytes().c()) {
                s.a(output, 6, decryptKey);
            }
            if (reset != 0) {
                output.b(7, reset);
            }
            if (silentType != 0) {
                output.b(8, silentType);
            }
            if (performMode != 0) {
                output.b(9, performMode);
            }
            if (!getTipsTitleBytes().c()) {
                s.a(output, 10, tipsTitle);
            }
            if (!getTipsTextBytes().c()) {
                s.a(output, 11, tipsText);
            }
            if (!getTaskIdBytes().c()) {
                s.a(output, 12, taskId);
            }
            if (startTimestamp != 0L) {
                output.a(13, startTimestamp);
            }
            if (packageSize != 0L) {
                output.a(14, packageSize);
            }
            if (!getDownloadUrlBytes().c()) {
                s.a(output, 15, downloadUrl);
            }
            if (upgradingTime != 0) {
                output.b(16, upgradingTime);
            }
            if (!getOtaInfoTypeBytes().c()) {
                s.a(output, 17, otaInfoType);
            }
            if (!getRuntimeBytes().c()) {
                s.a(output, 18, runtime);
            }
            e.a(output);
        }

        @Override
        public int m() {
            int size = a;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPackageNameBytes().c()) {
                size += s.a(1, packageName);
            }
            if (!getVersionBytes().c()) {
                size += s.a(2, version);
            }
            if (!getStorePathBytes().c()) {
                size += s.a(3, storePath);
            }
            if (!getDigestBytes().c()) {
                size += s.a(4, digest);
            }
            if (!getSignatureBytes().c()) {
                size += s.a(5, signature);
            }
            if (!getDecryptKeyBytes().c()) {
                size += s.a(6, decryptKey);
            }
            if (reset != 0) {
                size += com.google.b.h
                        .e(7, reset);
            }
            if (silentType != 0) {
                size += com.google.b.h
                        .e(8, silentType);
            }
            if (performMode != 0) {
                size += com.google.b.h
                        .e(9, performMode);
            }
            if (!getTipsTitleBytes().c()) {
                size += s.a(10, tipsTitle);
            }
            if (!getTipsTextBytes().c()) {
                size += s.a(11, tipsText);
            }
            if (!getTaskIdBytes().c()) {
                size += s.a(12, taskId);
            }
            if (startTimestamp != 0L) {
                size += com.google.b.h
                        .d(13, startTimestamp);
            }
            if (packageSize != 0L) {
                size += com.google.b.h
                        .d(14, packageSize);
            }
            if (!getDownloadUrlBytes().c()) {
                size += s.a(15, downloadUrl);
            }
            if (upgradingTime != 0) {
                size += com.google.b.h
                        .e(16, upgradingTime);
            }
            if (!getOtaInfoTypeBytes().c()) {
                size += s.a(17, otaInfoType);
            }
            if (!getRuntimeBytes().c()) {
                size += s.a(18, runtime);
            }
            size += e.m();
            a = size;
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
            result = result && e.equals(other.e);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (b != 0) {
                return b;
            }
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
            hash = (53 * hash) + t.a(
                    getStartTimestamp());
            hash = (37 * hash) + 14;
            hash = (53 * hash) + t.a(
                    getPackageSize());
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDownloadUrl().hashCode();
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getUpgradingTime();
            hash = (37 * hash) + 17;
            hash = (53 * hash) + getOtaInfoType().hashCode();
            hash = (37 * hash) + 18;
            hash = (53 * hash) + getRuntime().hashCode();
            hash = (29 * hash) + e.hashCode();
            b = hash;
            return hash;
        }

        public static final class Builder extends
                s.a_2 implements UpgradeTaskInfoOrBuilder {
            // Bridges to the library's builder interfaces.
            @Override
            public com.google.b.a_2.a_3 b(ab other) {
                return mergeFrom(other);
            }

            @Override
            public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public ab.a_2 c(ab other) {
                return mergeFrom(other);
            }

            @Override
            public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 c(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 c(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 d(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 d(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public com.google.b.a_2.a_3 e(ar unknownFields) {
                return mergeUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
                return addRepeatedField(field, value);
            }

            @Override
            public ab.a_2 f(ar unknownFields) {
                return setUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
                return setField(field, value);
            }

            @Override
            public s.a_2 h() {
                return cloneBuilder();
            }

            @Override
            public com.google.b.a_2.a_3 i() {
                return cloneBuilder();
            }

            @Override
            public ab j() {
                return buildPartial();
            }

            @Override
            public ab k() {
                return build();
            }

            @Override
            public ac m() {
                return build();
            }

            @Override
            public com.google.b.b_2.a_2 n() {
                return cloneBuilder();
            }

            @Override
            public ac w() {
                return getDefaultInstance();
            }

            @Override
            public ab x() {
                return getDefaultInstance();
            }

            @Override
            protected s.f_2
            b() {
                return upgradeTaskFieldAccessorTable
                        .a(
                                UpgradeTaskInfo.class, Builder.class);
            }

            // Construct using UpgradeTaskInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    s.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (UpgradeTaskInfo.d) {
                }
            }

            @Override
            public com.google.b.j.a_2
            c() {
                return upgradeTaskDescriptor;
            }

            public UpgradeTaskInfo getDefaultInstance() {
                return UpgradeTaskInfo.getDefaultInstance();
            }

            public UpgradeTaskInfo build() {
                UpgradeTaskInfo result = buildPartial();
                if (!result.l()) {
                    throw d(result);
                }
                return result;
            }

            public UpgradeTaskInfo buildPartial() {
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
                z();
                return result;
            }

            public Builder cloneBuilder() {
                return (Builder) super.h();
            }

            public Builder setField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedField(
                    com.google.b.j.f_2 field,
                    Object value) {
                return (Builder) super
                        .c(field, value);
            }

            public Builder mergeFrom(ab other) {
                if (other instanceof UpgradeTaskInfo) {
                    return mergeFromTask((UpgradeTaskInfo) other);
                } else {
                    super.b(other);
                    return this;
                }
            }

            public Builder mergeFromTask(UpgradeTaskInfo other) {
                if (other == UpgradeTaskInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName = other.packageName;
                    C();
                }
                if (!other.getVersion().isEmpty()) {
                    version = other.version;
                    C();
                }
                if (!other.getStorePath().isEmpty()) {
                    storePath = other.storePath;
                    C();
                }
                if (!other.getDigest().isEmpty()) {
                    digest = other.digest;
                    C();
                }
                if (!other.getSignature().isEmpty()) {
                    signature = other.signature;
                    C();
                }
                if (!other.getDecryptKey().isEmpty()) {
                    decryptKey = other.decryptKey;
                    C();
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
                    C();
                }
                if (!other.getTipsText().isEmpty()) {
                    tipsText = other.tipsText;
                    C();
                }
                if (!other.getTaskId().isEmpty()) {
                    taskId = other.taskId;
                    C();
                }
                if (other.getStartTimestamp() != 0L) {
                    setStartTimestamp(other.getStartTimestamp());
                }
                if (other.getPackageSize() != 0L) {
                    setPackageSize(other.getPackageSize());
                }
                if (!other.getDownloadUrl().isEmpty()) {
                    downloadUrl = other.downloadUrl;
                    C();
                }
                if (other.getUpgradingTime() != 0) {
                    setUpgradingTime(other.getUpgradingTime());
                }
                if (!other.getOtaInfoType().isEmpty()) {
                    otaInfoType = other.otaInfoType;
                    C();
                }
                if (!other.getRuntime().isEmpty()) {
                    runtime = other.runtime;
                    C();
                }
                mergeUnknownFields(other.e);
                C();
                return this;
            }

            @Override
            public final boolean l() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws java.io.IOException {
                UpgradeTaskInfo parsedMessage = null;
                try {
                    parsedMessage = (UpgradeTaskInfo) parser.b(input, extensionRegistry);
                } catch (u e) {
                    parsedMessage = (UpgradeTaskInfo) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromTask(parsedMessage);
                    }
                }
                return this;
            }

            private java.lang.Object packageName = "";

            private java.lang.Object version = "";

            private java.lang.Object storePath = "";

            private java.lang.Object digest = "";

            private java.lang.Object signature = "";

            private java.lang.Object decryptKey = "";

            private int reset;

            public Builder setReset(int value) {
                reset = value;
                C();
                return this;
            }

            private int silentType;

            public Builder setSilentType(int value) {
                silentType = value;
                C();
                return this;
            }

            private int performMode;

            public Builder setPerformMode(int value) {
                performMode = value;
                C();
                return this;
            }

            private java.lang.Object tipsTitle = "";

            private java.lang.Object tipsText = "";

            private java.lang.Object taskId = "";

            private long startTimestamp;

            public Builder setStartTimestamp(long value) {
                startTimestamp = value;
                C();
                return this;
            }

            private long packageSize;

            public Builder setPackageSize(long value) {
                packageSize = value;
                C();
                return this;
            }

            private java.lang.Object downloadUrl = "";

            private int upgradingTime;

            public Builder setUpgradingTime(int value) {
                upgradingTime = value;
                C();
                return this;
            }

            private java.lang.Object otaInfoType = "";

            private java.lang.Object runtime = "";

            public final Builder setUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.g(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final ar unknownFields) {
                return (Builder) super.c(unknownFields);
            }
        }

        private static final UpgradeTaskInfo defaultInstance =
                new UpgradeTaskInfo();
        private static final ah<UpgradeTaskInfo> parser = new com.google.b.c_2() {
            @Override
            public Object b(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return parseMessage(input, extensionRegistry);
            }

            public UpgradeTaskInfo parseMessage(
                    com.google.b.g input,
                    p extensionRegistry)
                    throws u {
                return new UpgradeTaskInfo(input, extensionRegistry);
            }
        };

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        public Builder toBuilderInternal() {
            return (this == defaultInstance)
                    ? new Builder() : new Builder().mergeFromTask(this);
        }

        @Override
        public Builder t() {
            return toBuilderInternal();
        }

        @Override
        protected Builder b(
                b_2 parent) {
            return newBuilderForParent(parent);
        }

        protected Builder newBuilderForParent(
                b_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder u() {
            return newBuilderForType();
        }

        public static UpgradeTaskInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public UpgradeTaskInfo
        x() {
            return defaultInstance;
        }

        @Override
        public ah<UpgradeTaskInfo> r() {
            return parser;
        }

        public UpgradeTaskInfo getDefaultInstanceInternal() {
            return defaultInstance;
        }

        @Override
        public Builder v() {
            return toBuilderInternal();
        }

        @Override
        public UpgradeTaskInfo w() {
            return getDefaultInstanceInternal();
        }
    }
}
