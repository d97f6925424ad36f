package com.alipay.iot.service.proto;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ar;
import com.google.b.p;
import com.google.b.s;

import java.io.IOException;

public final class MapEntryProto {

  public interface KeyOrBuilder extends com.google.b.ae {
  }

  public static final class KeyMessage extends
          com.google.b.s implements KeyOrBuilder {

    private static final KeyMessage defaultInstance =
            new KeyMessage();

    private static final com.google.b.ah<KeyMessage> PARSER =
      new com.google.b.c_2() {
        @Override
        public java.lang.Object b(
                com.google.b.g input,
                com.google.b.p extensionRegistry)
                throws com.google.b.u {
          return parsePartial(input, extensionRegistry);
        }

        public KeyMessage parsePartial(
                com.google.b.g input,
                com.google.b.p extensionRegistry)
                throws com.google.b.u {
          return new KeyMessage(input, extensionRegistry);
        }
      };

    private byte memoizedIsInitialized = -1;

    private volatile java.lang.Object key;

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
      return toBuilder2();
    }

    @Override
    public ac.a_2 v() {
      return toBuilder();
    }

    @Override
    public ac w() {
      return getDefaultInstanceCopy();
    }

    @Override
    public ab x() {
      return getDefaultInstanceCopy();
    }

    private KeyMessage(s.a_2<?> builder) {
      super(builder);
    }

    public KeyMessage getDefaultInstanceCopy() {
      return defaultInstance;
    }

    public static KeyMessage getDefaultInstance() {
      return defaultInstance;
    }

    private KeyMessage() {
      key = "";
    }

    @Override
    public final ar a() {
      return e;
    }

    private KeyMessage(
            com.google.b.g input,
            com.google.b.p extensionRegistry)
            throws com.google.b.u {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.b.ar.a_2 unknownFields =
              com.google.b.ar.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!b(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              key = input.k();
              break;
            }
          }
        }
      } catch (com.google.b.u e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.google.b.u(
                e).a(this);
      } finally {
        this.e = unknownFields.a();
        ag();
      }
    }

    public static final com.google.b.j.a_2
    getDescriptor() {
      return MapEntryProto.keyDescriptor;
    }

    @Override
    protected com.google.b.s.f_2
    n_() {
      return MapEntryProto.keyFieldAccessorTable
              .a(
                      MapEntryProto.KeyMessage.class, MapEntryProto.KeyMessage.KeyBuilder.class
              );
    }

    @Override
    public com.google.b.ah<KeyMessage> r() {
      return PARSER;
    }

    public java.lang.String getKey() {
      java.lang.Object ref = key;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.b.f_2 bs =
                (com.google.b.f_2) ref;
        java.lang.String s = bs.d();
        key = s;
        return s;
      }
    }

    public com.google.b.f_2
    getKeyBytes() {
      java.lang.Object ref = key;
      if (ref instanceof java.lang.String) {
        com.google.b.f_2 b =
                com.google.b.f_2.a(
                        (java.lang.String) ref);
        key = b;
        return b;
      } else {
        return (com.google.b.f_2) ref;
      }
    }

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
    public void a(com.google.b.h output)
            throws java.io.IOException {
      if (!getKeyBytes().c()) {
        a(output, 1, key);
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
      if (!getKeyBytes().c()) {
        size += a(1, key);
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
      if (!(obj instanceof MapEntryProto.KeyMessage)) {
        return super.equals(obj);
      }
      MapEntryProto.KeyMessage other =
              (MapEntryProto.KeyMessage) obj;

      boolean result = true;
      result = result && getKey()
              .equals(other.getKey());
      result = result && e.equals(other.e);
      return result;
    }

    @Override
    public int hashCode() {
      if (b != 0) {
        return b;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getKey().hashCode();
      hash = (29 * hash) + e.hashCode();
      b = hash;
      return hash;
    }

    public KeyMessage.KeyBuilder toBuilder2() {
      return newBuilder();
    }

    public static KeyMessage.KeyBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public KeyMessage.KeyBuilder toBuilder() {
      return this == defaultInstance
        ? new KeyMessage.KeyBuilder() : new KeyMessage.KeyBuilder().mergeFromKey(this);
    }

    protected KeyMessage.KeyBuilder newBuilderForType(
            com.google.b.s.b_2 parent) {
      return new KeyMessage.KeyBuilder(parent);
    }
    public static final class KeyBuilder extends
            com.google.b.s.a_2 implements KeyOrBuilder {

      private java.lang.Object key = "";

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
        return getDefaultInstanceForType();
      }

      @Override
      public ab x() {
        return getDefaultInstanceForType();
      }

      @Override
      protected com.google.b.s.f_2
      b() {
        return MapEntryProto.keyFieldAccessorTable
                .a(
                        MapEntryProto.KeyMessage.class, MapEntryProto.KeyMessage.KeyBuilder.class
                );
      }

      private KeyBuilder() {
        initFields();
      }

      private KeyBuilder(
              s.b_2 parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (MapEntryProto.KeyMessage.d) {
        }
      }

      @Override
      public com.google.b.j.a_2
      c() {
        return MapEntryProto.keyDescriptor;
      }

      public MapEntryProto.KeyMessage getDefaultInstanceForType() {
        return MapEntryProto.KeyMessage.getDefaultInstance();
      }

      public MapEntryProto.KeyMessage build() {
        MapEntryProto.KeyMessage result = buildPartial();
        if (!result.l()) {
          throw d(result);
        }
        return result;
      }

      public MapEntryProto.KeyMessage buildPartial() {
        MapEntryProto.KeyMessage result = new MapEntryProto.KeyMessage(this);
        result.key = key;
        z();
        return result;
      }

      public MapEntryProto.KeyMessage.KeyBuilder cloneBuilder() {
        return (MapEntryProto.KeyMessage.KeyBuilder) super.h();
      }

      public MapEntryProto.KeyMessage.KeyBuilder setField(final com.google.b.j.f_2 field,
          final Object value) {
        return (MapEntryProto.KeyMessage.KeyBuilder) super.d(field, value);
      }

      public MapEntryProto.KeyMessage.KeyBuilder addRepeatedField(final com.google.b.j.f_2 field, final Object value) {
        return (MapEntryProto.KeyMessage.KeyBuilder) super.c(field, value);
      }

      public MapEntryProto.KeyMessage.KeyBuilder mergeFrom(com.google.b.ab other) {
        if (other instanceof MapEntryProto.KeyMessage) {
          return mergeFromKey((MapEntryProto.KeyMessage)other);
        } else {
          super.b(other);
          return this;
        }
      }

      public MapEntryProto.KeyMessage.KeyBuilder mergeFromKey(MapEntryProto.KeyMessage other) {
        if (other == MapEntryProto.KeyMessage
                .getDefaultInstance()) {
          return this;
        }
        if (!other.getKey().isEmpty()) {
          key = other.key;
          C();
        }
        this.mergeUnknownFields(other.e);
        C();
        return this;
      }

      @Override
      public final boolean l() {
        return true;
      }

      public MapEntryProto.KeyMessage.KeyBuilder mergeFrom(
          com.google.b.g input,
          com.google.b.p extensionRegistry)
          throws java.io.IOException {
        MapEntryProto.KeyMessage parsedMessage = null;
        try {
          parsedMessage = (MapEntryProto.KeyMessage) PARSER.b(input, extensionRegistry);
        } catch (com.google.b.u e) {
          parsedMessage = (MapEntryProto.KeyMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFromKey(parsedMessage);
          }
        }
        return this;
      }

      public MapEntryProto.KeyMessage.KeyBuilder setKey(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        key = value;
        C();
        return this;
      }

      public final MapEntryProto.KeyMessage.KeyBuilder setUnknownFields(
          final com.google.b.ar unknownFields) {
        return (MapEntryProto.KeyMessage.KeyBuilder) super.g(unknownFields);
      }

      public final MapEntryProto.KeyMessage.KeyBuilder mergeUnknownFields(
          final com.google.b.ar unknownFields) {
        return (MapEntryProto.KeyMessage.KeyBuilder) super.c(unknownFields);
      }
    }
  }

  public interface ValueOrBuilder extends com.google.b.ae {
  }

  public static final class ValueMessage extends
          com.google.b.s implements ValueOrBuilder {

    private static final ValueMessage defaultInstance =
            new ValueMessage();

    private static final com.google.b.ah<ValueMessage> PARSER =
      new com.google.b.c_2() {
        @Override
        public java.lang.Object b(
                com.google.b.g input,
                com.google.b.p extensionRegistry)
                throws com.google.b.u {
          return parsePartial(input, extensionRegistry);
        }

        public ValueMessage parsePartial(
                com.google.b.g input,
                com.google.b.p extensionRegistry)
                throws com.google.b.u {
          return new ValueMessage(input, extensionRegistry);
        }
      };

    private byte memoizedIsInitialized = -1;

    private volatile java.lang.Object value;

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
      return toBuilder2();
    }

    @Override
    public ac.a_2 v() {
      return toBuilder();
    }

    @Override
    public ac w() {
      return getDefaultInstanceCopy();
    }

    @Override
    public ab x() {
      return getDefaultInstanceCopy();
    }

    private ValueMessage(s.a_2<?> builder) {
      super(builder);
    }

    public ValueMessage getDefaultInstanceCopy() {
      return defaultInstance;
    }

    public static ValueMessage getDefaultInstance() {
      return defaultInstance;
    }

    private ValueMessage() {
      value = "";
    }

    @Override
    public final ar a() {
      return e;
    }

    private ValueMessage(
            com.google.b.g input,
            com.google.b.p extensionRegistry)
            throws com.google.b.u {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.b.ar.a_2 unknownFields =
              com.google.b.ar.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!b(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              value = input.k();
              break;
            }
          }
        }
      } catch (com.google.b.u e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.google.b.u(
                e).a(this);
      } finally {
        this.e = unknownFields.a();
        ag();
      }
    }

    public static final com.google.b.j.a_2
    getDescriptor() {
      return MapEntryProto.valueDescriptor;
    }

    @Override
    protected com.google.b.s.f_2
    n_() {
      return MapEntryProto.valueFieldAccessorTable
              .a(
                      MapEntryProto.ValueMessage.class, MapEntryProto.ValueMessage.ValueBuilder.class
              );
    }

    @Override
    public com.google.b.ah<ValueMessage> r() {
      return PARSER;
    }

    public java.lang.String getValue() {
      java.lang.Object ref = value;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.b.f_2 bs =
                (com.google.b.f_2) ref;
        java.lang.String s = bs.d();
        value = s;
        return s;
      }
    }

    public com.google.b.f_2
    getValueBytes() {
      java.lang.Object ref = value;
      if (ref instanceof java.lang.String) {
        com.google.b.f_2 b =
                com.google.b.f_2.a(
                        (java.lang.String) ref);
        value = b;
        return b;
      } else {
        return (com.google.b.f_2) ref;
      }
    }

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
    public void a(com.google.b.h output)
            throws java.io.IOException {
      if (!getValueBytes().c()) {
        a(output, 1, value);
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
      if (!getValueBytes().c()) {
        size += a(1, value);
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
      if (!(obj instanceof MapEntryProto.ValueMessage)) {
        return super.equals(obj);
      }
      MapEntryProto.ValueMessage other =
              (MapEntryProto.ValueMessage) obj;

      boolean result = true;
      result = result && getValue()
              .equals(other.getValue());
      result = result && e.equals(other.e);
      return result;
    }

    @Override
    public int hashCode() {
      if (b != 0) {
        return b;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue().hashCode();
      hash = (29 * hash) + e.hashCode();
      b = hash;
      return hash;
    }

    public MapEntryProto.ValueMessage.ValueBuilder toBuilder2() {
      return newBuilder();
    }

    public static MapEntryProto.ValueMessage.ValueBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public MapEntryProto.ValueMessage.ValueBuilder toBuilder() {
      return this == defaultInstance
              ? new MapEntryProto.ValueMessage.ValueBuilder()
              : new MapEntryProto.ValueMessage.ValueBuilder().mergeFromValue(this);
    }

    protected MapEntryProto.ValueMessage.ValueBuilder newBuilderForType(
            com.google.b.s.b_2 parent) {
      return new MapEntryProto.ValueMessage.ValueBuilder(parent);
    }
    public static final class ValueBuilder extends
            com.google.b.s.a_2 implements MapEntryProto.ValueOrBuilder {

      private java.lang.Object value = "";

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
        return getDefaultInstanceForType();
      }

      @Override
      public ab x() {
        return getDefaultInstanceForType();
      }

      @Override
      protected com.google.b.s.f_2
      b() {
        return MapEntryProto.valueFieldAccessorTable
                .a(
                        MapEntryProto.ValueMessage.class, MapEntryProto.ValueMessage.ValueBuilder.class
                );
      }

      // Construct using MapEntryProto.ValueMessage.newBuilder()
      private ValueBuilder() {
        initFields();
      }

      private ValueBuilder(
              s.b_2 parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (MapEntryProto.ValueMessage.d) {
        }
      }

      @Override
      public com.google.b.j.a_2
      c() {
        return MapEntryProto.valueDescriptor;
      }

      public MapEntryProto.ValueMessage getDefaultInstanceForType() {
        return MapEntryProto.ValueMessage.getDefaultInstance();
      }

      public MapEntryProto.ValueMessage build() {
        MapEntryProto.ValueMessage result = buildPartial();
        if (!result.l()) {
          throw d(result);
        }
        return result;
      }

      public MapEntryProto.ValueMessage buildPartial() {
        MapEntryProto.ValueMessage result = new MapEntryProto.ValueMessage(this);
        result.value = value;
        z();
        return result;
      }

      public MapEntryProto.ValueMessage.ValueBuilder cloneBuilder() {
        return (MapEntryProto.ValueMessage.ValueBuilder) super.h();
      }

      public MapEntryProto.ValueMessage.ValueBuilder setField(final com.google.b.j.f_2 field,
                                          final Object value) {
        return (MapEntryProto.ValueMessage.ValueBuilder) super.d(field, value);
      }

      public MapEntryProto.ValueMessage.ValueBuilder addRepeatedField(final com.google.b.j.f_2 field,
                                                final Object value) {
        return (MapEntryProto.ValueMessage.ValueBuilder) super.c(field, value);
      }

      public MapEntryProto.ValueMessage.ValueBuilder mergeFrom(com.google.b.ab other) {
        if (other instanceof MapEntryProto.ValueMessage) {
          return mergeFromValue((MapEntryProto.ValueMessage)other);
        } else {
          super.b(other);
          return this;
        }
      }

      public MapEntryProto.ValueMessage.ValueBuilder mergeFromValue(MapEntryProto.ValueMessage other) {
        if (other == MapEntryProto.ValueMessage
                .getDefaultInstance()) {
          return this;
        }
        if (!other.getValue().isEmpty()) {
          value = other.value;
          C();
        }
        this.mergeUnknownFields(other.e);
        C();
        return this;
      }

      @Override
      public final boolean l() {
        return true;
      }

      public MapEntryProto.ValueMessage.ValueBuilder mergeFrom(
              com.google.b.g input,
              com.google.b.p extensionRegistry)
              throws java.io.IOException {
        MapEntryProto.ValueMessage parsedMessage = null;
        try {
          parsedMessage = (MapEntryProto.ValueMessage) PARSER.b(input, extensionRegistry);
        } catch (com.google.b.u e) {
          parsedMessage = (MapEntryProto.ValueMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFromValue(parsedMessage);
          }
        }
        return this;
      }

      public final MapEntryProto.ValueMessage.ValueBuilder setUnknownFields(
              final com.google.b.ar unknownFields) {
        return (MapEntryProto.ValueMessage.ValueBuilder) super.g(unknownFields);
      }

      public final MapEntryProto.ValueMessage.ValueBuilder mergeUnknownFields(
              final com.google.b.ar unknownFields) {
        return (MapEntryProto.ValueMessage.ValueBuilder) super.c(unknownFields);
      }
    }
  }

  private static final com.google.b.j.a_2
    keyDescriptor;
  private static final com.google.b.s.f_2
    keyFieldAccessorTable;
  private static final com.google.b.j.a_2
    valueDescriptor;
  private static final com.google.b.s.f_2
    valueFieldAccessorTable;

  public static com.google.b.j.g getDescriptor() {
    return MapEntryProto.descriptor;
  }

  private static  com.google.b.j.g
    descriptor;
  static {
    java.lang.String[] descriptorData = {
      ""
    };
    com.google.b.j.g.a_2 assigner =
      new com.google.b.j.g.a_2() {
        @Override
        public com.google.b.n a(
            com.google.b.j.g root) {
          MapEntryProto.descriptor = root;
          return null;
        }
      };
    com.google.b.j.g
      .a(descriptorData,
        new com.google.b.j.g[] {
        }, assigner);
    keyDescriptor =
      (com.google.b.j.a_2) getDescriptor().g().get(0);
    keyFieldAccessorTable = new
      com.google.b.s.f_2(
      keyDescriptor,
      new java.lang.String[] { "Key", });
    valueDescriptor =
      (com.google.b.j.a_2) getDescriptor().g().get(1);
    valueFieldAccessorTable = new
      com.google.b.s.f_2(
      valueDescriptor,
      new java.lang.String[] { "Value", });
  }
}
