package com.alipay.iot.service.proto;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ae;
import com.google.b.ah;
import com.google.b.ar;
import com.google.b.f_2;
import com.google.b.g;
import com.google.b.h;
import com.google.b.n;
import com.google.b.p;
import com.google.b.s;
import com.google.b.u;

import java.io.IOException;

public final class EventProto {

    public interface NumMessageOrBuilder extends ae {
    }

    public static final class NumMessage extends s implements NumMessageOrBuilder {
        private static final NumMessage DEFAULT_INSTANCE;
        private static final ah<NumMessage> PARSER;
        private int num_;
        private int dummy_;
        private byte memoizedIsInitialized = -1;

        @Override
        protected ab.a_2 b(s.b_2 parent) {
            return newBuilderForType(parent);
        }

        @Override
        public ab.a_2 t() {
            return toBuilder();
        }

        @Override
        public ab.a_2 u() {
            return newBuilderForType();
        }

        @Override
        public ac.a_2 v() {
            return toBuilder();
        }

        @Override
        public ac w() {
            return getDefaultInstanceForType();
        }

        @Override
        public ab x() {
            return getDefaultInstanceForType();
        }

        private NumMessage(s.a_2<?> builder) {
            super(builder);
        }

        private NumMessage() {
            this.num_ = 0;
            this.dummy_ = 0;
        }

        @Override
        public final ar a() {
            return this.e;
        }

        private NumMessage(g input, p extensionRegistry) throws u {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ar.a_2 unknownFields = ar.a();

            try {
                for (boolean done = false; !done; ) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.num_ = input.f();
                            break;
                        case 16:
                            this.dummy_ = input.f();
                            break;
                        default:
                            if (!b(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (u ex) {
                throw ex.a(this);
            } catch (IOException ex) {
                throw (new u(ex)).a(this);
            } finally {
                this.e = unknownFields.a();
                this.ag();
            }

        }

        public static final com.google.b.j.a_2 getDescriptor() {
            return EventProto.statusDescriptor;
        }

        @Override
        protected s.f_2 n_() {
            return EventProto.statusAccessors.a(NumMessage.class, NumMessage.Builder.class);
        }

        public int getNum() {
            return this.num_;
        }

        public int getDummy() {
            return this.dummy_;
        }

        @Override
        public final boolean l() {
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
        public void a(h output) throws IOException {
            if (this.num_ != 0) {
                output.b(1, this.num_);
            }

            if (this.dummy_ != 0) {
                output.b(2, this.dummy_);
            }

            this.e.a(output);
        }

        @Override
        public int m() {
            int size = this.a;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.num_ != 0) {
                    size += h.e(1, this.num_);
                }

                if (this.dummy_ != 0) {
                    size += h.e(2, this.dummy_);
                }

                size += this.e.m();
                this.a = size;
                return size;
            }
        }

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
                result = result && this.e.equals(other.e);
                return result;
            }
        }

        @Override
        public int hashCode() {
            if (this.b != 0) {
                return this.b;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getNum();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDummy();
                hash = 29 * hash + this.e.hashCode();
                this.b = hash;
                return hash;
            }
        }

        public NumMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static NumMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public NumMessage.Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new NumMessage.Builder() : (new NumMessage.Builder()).mergeFrom(this);
        }

        protected NumMessage.Builder newBuilderForType(s.b_2 parent) {
            NumMessage.Builder builder = new NumMessage.Builder(parent);
            return builder;
        }

        public static NumMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ah<NumMessage> r() {
            return PARSER;
        }

        public NumMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new NumMessage();
            PARSER = new com.google.b.c_2() {
                @Override
                public Object b(g input, p extensionRegistry) throws u {
                    return parsePartialFrom(input, extensionRegistry);
                }

                public EventProto.NumMessage parsePartialFrom(g input, p extensionRegistry) throws u {
                    return new EventProto.NumMessage(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends s.a_2 implements EventProto.NumMessageOrBuilder {
            private int num_;
            private int dummy_;

            @Override
            public com.google.b.a_2.a_3 b(ab other) {
                return this.mergeFrom(other);
            }

            @Override
            public com.google.b.a_2.a_3 b(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public ab.a_2 c(ab other) {
                return this.mergeFrom(other);
            }

            @Override
            public ac.a_2 c(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 c(ar unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 c(com.google.b.j.f_2 field, Object value) {
                return this.setField(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }

            @Override
            public com.google.b.b_2.a_2 d(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 d(ar unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 d(com.google.b.j.f_2 field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            public com.google.b.a_2.a_3 e(ar unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
                return this.setField(field, value);
            }

            @Override
            public ab.a_2 f(ar unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            public s.a_2 h() {
                return this.cloneBuilder();
            }

            @Override
            public com.google.b.a_2.a_3 i() {
                return this.cloneBuilder();
            }

            @Override
            public ab j() {
                return this.buildPartial();
            }

            @Override
            public ab k() {
                return this.build();
            }

            @Override
            public ac m() {
                return this.build();
            }

            @Override
            public com.google.b.b_2.a_2 n() {
                return this.cloneBuilder();
            }

            @Override
            public ac w() {
                return this.getDefaultInstanceForType();
            }

            @Override
            public ab x() {
                return this.getDefaultInstanceForType();
            }

            @Override
            protected s.f_2 b() {
                return EventProto.statusAccessors.a(EventProto.NumMessage.class, EventProto.NumMessage.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(s.b_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (s.d) {
                }

            }

            @Override
            public com.google.b.j.a_2 c() {
                return EventProto.statusDescriptor;
            }

            public EventProto.NumMessage getDefaultInstanceForType() {
                return EventProto.NumMessage.getDefaultInstance();
            }

            public EventProto.NumMessage build() {
                EventProto.NumMessage result = this.buildPartial();
                if (!result.l()) {
                    throw d(result);
                } else {
                    return result;
                }
            }

            public EventProto.NumMessage buildPartial() {
                EventProto.NumMessage result = new EventProto.NumMessage(this);
                result.num_ = this.num_;
                result.dummy_ = this.dummy_;
                this.z();
                return result;
            }

            public EventProto.NumMessage.Builder cloneBuilder() {
                return (EventProto.NumMessage.Builder) super.h();
            }

            public EventProto.NumMessage.Builder addRepeatedField(com.google.b.j.f_2 field, Object value) {
                return (EventProto.NumMessage.Builder) super.d(field, value);
            }

            public EventProto.NumMessage.Builder setField(com.google.b.j.f_2 field, Object value) {
                return (EventProto.NumMessage.Builder) super.c(field, value);
            }

            public EventProto.NumMessage.Builder mergeFrom(ab other) {
                if (other instanceof EventProto.NumMessage) {
                    return this.mergeFrom((EventProto.NumMessage) other);
                } else {
                    super.b(other);
                    return this;
                }
            }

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

                    this.setUnknownFields(other.e);
                    this.C();
                    return this;
                }
            }

            @Override
            public final boolean l() {
                return true;
            }

            public EventProto.NumMessage.Builder mergeFrom(g input, p extensionRegistry) throws IOException {
                EventProto.NumMessage parsedMessage = null;

                try {
                    parsedMessage = (EventProto.NumMessage) EventProto.NumMessage.PARSER.b(input, extensionRegistry);
                } catch (u ex) {
                    parsedMessage = (EventProto.NumMessage) ex.a();
                    throw ex.b();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public EventProto.NumMessage.Builder setNum(int value) {
                this.num_ = value;
                this.C();
                return this;
            }

            public EventProto.NumMessage.Builder setDummy(int value) {
                this.dummy_ = value;
                this.C();
                return this;
            }

            public final EventProto.NumMessage.Builder mergeUnknownFields(ar unknownFields) {
                return (EventProto.NumMessage.Builder) super.g(unknownFields);
            }

            public final EventProto.NumMessage.Builder setUnknownFields(ar unknownFields) {
                return (EventProto.NumMessage.Builder) super.c(unknownFields);
            }
        }
    }

    public interface AppInfoOrBuilder extends ae {
    }

    public static final class AppInfo2 extends s implements EventProto.AppInfoOrBuilder {
        private static final EventProto.AppInfo2 DEFAULT_INSTANCE;
        private static final ah<EventProto.AppInfo2> PARSER;
        private volatile Object appId_;
        private volatile Object bankName_;
        private byte memoizedIsInitialized = -1;

        @Override
        protected ab.a_2 b(s.b_2 parent) {
            return newBuilderForType(parent);
        }

        @Override
        public ab.a_2 t() {
            return toBuilder();
        }

        @Override
        public ab.a_2 u() {
            return newBuilderForType();
        }

        @Override
        public ac.a_2 v() {
            return toBuilder();
        }

        @Override
        public ac w() {
            return getDefaultInstanceForType();
        }

        @Override
        public ab x() {
            return getDefaultInstanceForType();
        }

        private AppInfo2(s.a_2<?> builder) {
            super(builder);
        }

        private AppInfo2() {
            this.appId_ = "";
            this.bankName_ = "";
        }

        @Override
        public final ar a() {
            return this.e;
        }

        private AppInfo2(g input, p extensionRegistry) throws u {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ar.a_2 unknownFields = ar.a();

            try {
                for (boolean done = false; !done; ) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.appId_ = input.k();
                            break;
                        case 18:
                            this.bankName_ = input.k();
                            break;
                        default:
                            if (!b(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (u ex) {
                throw ex.a(this);
            } catch (IOException ex) {
                throw (new u(ex)).a(this);
            } finally {
                this.e = unknownFields.a();
                this.ag();
            }

        }

        public static final com.google.b.j.a_2 getDescriptor() {
            return EventProto.appInfoDescriptor;
        }

        @Override
        protected s.f_2 n_() {
            return EventProto.appInfoAccessors.a(EventProto.AppInfo2.class, EventProto.AppInfo2.Builder.class);
        }

        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                f_2 bs = (f_2) ref;
                String s = bs.d();
                this.appId_ = s;
                return s;
            }
        }

        public f_2 getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                f_2 b = f_2.a((String) ref);
                this.appId_ = b;
                return b;
            } else {
                return (f_2) ref;
            }
        }

        public String getBankName() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                f_2 bs = (f_2) ref;
                String s = bs.d();
                this.bankName_ = s;
                return s;
            }
        }

        public f_2 getBankNameBytes() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                f_2 b = f_2.a((String) ref);
                this.bankName_ = b;
                return b;
            } else {
                return (f_2) ref;
            }
        }

        @Override
        public final boolean l() {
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
        public void a(h output) throws IOException {
            if (!this.getAppIdBytes().c()) {
                s.a(output, 1, this.appId_);
            }

            if (!this.getBankNameBytes().c()) {
                s.a(output, 2, this.bankName_);
            }

            this.e.a(output);
        }

        @Override
        public int m() {
            int size = this.a;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getAppIdBytes().c()) {
                    size += s.a(1, this.appId_);
                }

                if (!this.getBankNameBytes().c()) {
                    size += s.a(2, this.bankName_);
                }

                size += this.e.m();
                this.a = size;
                return size;
            }
        }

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
                result = result && this.e.equals(other.e);
                return result;
            }
        }

        @Override
        public int hashCode() {
            if (this.b != 0) {
                return this.b;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAppId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getBankName().hashCode();
                hash = 29 * hash + this.e.hashCode();
                this.b = hash;
                return hash;
            }
        }

        public EventProto.AppInfo2.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EventProto.AppInfo2.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public EventProto.AppInfo2.Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new EventProto.AppInfo2.Builder() : (new EventProto.AppInfo2.Builder()).mergeFrom(this);
        }

        protected EventProto.AppInfo2.Builder newBuilderForType(s.b_2 parent) {
            EventProto.AppInfo2.Builder builder = new EventProto.AppInfo2.Builder(parent);
            return builder;
        }

        public static EventProto.AppInfo2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ah<EventProto.AppInfo2> r() {
            return PARSER;
        }

        public EventProto.AppInfo2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new EventProto.AppInfo2();
            PARSER = new com.google.b.c_2() {
                @Override
                public Object b(g input, p extensionRegistry) throws u {
                    return parsePartialFrom(input, extensionRegistry);
                }

                public EventProto.AppInfo2 parsePartialFrom(g input, p extensionRegistry) throws u {
                    return new EventProto.AppInfo2(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends s.a_2 implements EventProto.AppInfoOrBuilder {
            private Object appId_;
            private Object bankName_;

            @Override
            public com.google.b.a_2.a_3 b(ab other) {
                return this.mergeFrom(other);
            }

            @Override
            public com.google.b.a_2.a_3 b(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public ab.a_2 c(ab other) {
                return this.mergeFrom(other);
            }

            @Override
            public ac.a_2 c(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 c(ar unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 c(com.google.b.j.f_2 field, Object value) {
                return this.setField(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }

            @Override
            public com.google.b.b_2.a_2 d(g input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public s.a_2 d(ar unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }

            @Override
            public s.a_2 d(com.google.b.j.f_2 field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            public com.google.b.a_2.a_3 e(ar unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
                return this.setField(field, value);
            }

            @Override
            public ab.a_2 f(ar unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }

            @Override
            public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            public s.a_2 h() {
                return this.cloneBuilder();
            }

            @Override
            public com.google.b.a_2.a_3 i() {
                return this.cloneBuilder();
            }

            @Override
            public ab j() {
                return this.buildPartial();
            }

            @Override
            public ab k() {
                return this.build();
            }

            @Override
            public ac m() {
                return this.build();
            }

            @Override
            public com.google.b.b_2.a_2 n() {
                return this.cloneBuilder();
            }

            @Override
            public ac w() {
                return this.getDefaultInstanceForType();
            }

            @Override
            public ab x() {
                return this.getDefaultInstanceForType();
            }

            @Override
            protected s.f_2 b() {
                return EventProto.appInfoAccessors.a(EventProto.AppInfo2.class, EventProto.AppInfo2.Builder.class);
            }

            private Builder() {
                this.appId_ = "";
                this.bankName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(s.b_2 parent) {
                super(parent);
                this.appId_ = "";
                this.bankName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (s.d) {
                }

            }

            @Override
            public com.google.b.j.a_2 c() {
                return EventProto.appInfoDescriptor;
            }

            public EventProto.AppInfo2 getDefaultInstanceForType() {
                return EventProto.AppInfo2.getDefaultInstance();
            }

            public EventProto.AppInfo2 build() {
                EventProto.AppInfo2 result = this.buildPartial();
                if (!result.l()) {
                    throw d(result);
                } else {
                    return result;
                }
            }

            public EventProto.AppInfo2 buildPartial() {
                EventProto.AppInfo2 result = new EventProto.AppInfo2(this);
                result.appId_ = this.appId_;
                result.bankName_ = this.bankName_;
                this.z();
                return result;
            }

            public EventProto.AppInfo2.Builder cloneBuilder() {
                return (EventProto.AppInfo2.Builder) super.h();
            }

            public EventProto.AppInfo2.Builder addRepeatedField(com.google.b.j.f_2 field, Object value) {
                return (EventProto.AppInfo2.Builder) super.d(field, value);
            }

            public EventProto.AppInfo2.Builder setField(com.google.b.j.f_2 field, Object value) {
                return (EventProto.AppInfo2.Builder) super.c(field, value);
            }

            public EventProto.AppInfo2.Builder mergeFrom(ab other) {
                if (other instanceof EventProto.AppInfo2) {
                    return this.mergeFrom((EventProto.AppInfo2) other);
                } else {
                    super.b(other);
                    return this;
                }
            }

            public EventProto.AppInfo2.Builder mergeFrom(EventProto.AppInfo2 other) {
                if (other == EventProto.AppInfo2.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getAppId().isEmpty()) {
                        this.appId_ = other.appId_;
                        this.C();
                    }

                    if (!other.getBankName().isEmpty()) {
                        this.bankName_ = other.bankName_;
                        this.C();
                    }

                    this.setUnknownFields(other.e);
                    this.C();
                    return this;
                }
            }

            @Override
            public final boolean l() {
                return true;
            }

            public EventProto.AppInfo2.Builder mergeFrom(g input, p extensionRegistry) throws IOException {
                EventProto.AppInfo2 parsedMessage = null;

                try {
                    parsedMessage = (EventProto.AppInfo2) EventProto.AppInfo2.PARSER.b(input, extensionRegistry);
                } catch (u ex) {
                    parsedMessage = (EventProto.AppInfo2) ex.a();
                    throw ex.b();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public EventProto.AppInfo2.Builder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.appId_ = value;
                    this.C();
                    return this;
                }
            }

            public EventProto.AppInfo2.Builder setBankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bankName_ = value;
                    this.C();
                    return this;
                }
            }

            public final EventProto.AppInfo2.Builder mergeUnknownFields(ar unknownFields) {
                return (EventProto.AppInfo2.Builder) super.g(unknownFields);
            }

            public final EventProto.AppInfo2.Builder setUnknownFields(ar unknownFields) {
                return (EventProto.AppInfo2.Builder) super.c(unknownFields);
            }
        }
    }

    private static com.google.b.j.g fileDescriptor;
    private static final com.google.b.j.a_2 startFetchRequestDescriptor;
    private static final s.f_2 startFetchRequestAccessors;
    private static final com.google.b.j.a_2 startFetchResponseDescriptor;
    private static final s.f_2 startFetchResponseAccessors;
    private static final com.google.b.j.a_2 appInfoDescriptor;
    private static final s.f_2 appInfoAccessors;
    private static final com.google.b.j.a_2 statusDescriptor;
    private static final s.f_2 statusAccessors;
    private static final com.google.b.j.a_2 eventRequestDescriptor;
    private static final s.f_2 eventRequestAccessors;
    private static final com.google.b.j.a_2 startPlayRequestDescriptor;
    private static final s.f_2 startPlayRequestAccessors;
    private static final com.google.b.j.a_2 startPlayResponseDescriptor;
    private static final s.f_2 startPlayResponseAccessors;
    private static final com.google.b.j.a_2 stopRequestDescriptor;
    private static final s.f_2 stopRequestAccessors;
    private static final com.google.b.j.a_2 stopResponseDescriptor;
    private static final s.f_2 stopResponseAccessors;
    private static final com.google.b.j.a_2 eventListRequestDescriptor;
    private static final s.f_2 eventListRequestAccessors;
    private static final com.google.b.j.a_2 eventListResponseDescriptor;
    private static final s.f_2 eventListResponseAccessors;
    private static final com.google.b.j.a_2 numRequestDescriptor;
    private static final s.f_2 numRequestAccessors;
    private static final com.google.b.j.a_2 numResponseDescriptor;
    private static final s.f_2 numResponseAccessors;

    static {
        String[] descriptorData = {""};
        // Receives the built file descriptor and stores it for getDescriptor()
        com.google.b.j.g.a_2 assigner = new com.google.b.j.g.a_2() {
            @Override
            public n a(com.google.b.j.g root) {
                EventProto.fileDescriptor = root;
                return null;
            }
        };
        com.google.b.j.g.a(descriptorData, new com.google.b.j.g[0], assigner);
        startFetchRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(0);
        startFetchRequestAccessors = new s.f_2(startFetchRequestDescriptor, new String[]{"AppId", "BankName"});
        startFetchResponseDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(1);
        startFetchResponseAccessors = new s.f_2(startFetchResponseDescriptor, new String[]{"StartFetchOk", "Dummy"});
        appInfoDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(2);
        appInfoAccessors = new s.f_2(appInfoDescriptor, new String[]{"AppId", "BankName"});
        statusDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(3);
        statusAccessors = new s.f_2(statusDescriptor, new String[]{"Status", "Dummy"});
        eventRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(4);
        eventRequestAccessors = new s.f_2(eventRequestDescriptor, new String[]{"AppId", "BankName", "EventId"});
        startPlayRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(5);
        startPlayRequestAccessors = new s.f_2(startPlayRequestDescriptor, new String[]{"AppId", "BankName", "EventId", "Param"});
        startPlayResponseDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(6);
        startPlayResponseAccessors = new s.f_2(startPlayResponseDescriptor, new String[]{"StartPlayOk", "Dummy"});
        stopRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(7);
        stopRequestAccessors = new s.f_2(stopRequestDescriptor, new String[]{"AppId", "BankName"});
        stopResponseDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(8);
        stopResponseAccessors = new s.f_2(stopResponseDescriptor, new String[]{"StartStopOk", "Dummy"});
        eventListRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(9);
        eventListRequestAccessors = new s.f_2(eventListRequestDescriptor, new String[]{"AppId", "BankName"});
        eventListResponseDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(10);
        eventListResponseAccessors = new s.f_2(eventListResponseDescriptor, new String[]{"Result", "EventList"});
        numRequestDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(11);
        numRequestAccessors = new s.f_2(numRequestDescriptor, new String[]{"AppId", "BankName", "EventId"});
        numResponseDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(12);
        numResponseAccessors = new s.f_2(numResponseDescriptor, new String[]{"Num", "Dummy"});
    }

    public static com.google.b.j.g getDescriptor() {
        return fileDescriptor;
    }

}
