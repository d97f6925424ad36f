package com.alipay.iot.service.proto;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ae;
import com.google.b.ah;
import com.google.b.ar;
import com.google.b.n;
import com.google.b.p;
import com.google.b.s;
import com.google.b.u;

import java.io.IOException;

public final class ConfigEvents {
  private static com.google.b.j.g fileDescriptor;
  
  public static com.google.b.j.g getDescriptor() {
    return fileDescriptor;
  }
  
  // Builds the file descriptor before the message descriptors are looked up below
  static {
    String[] descriptorData = { "" };
    com.google.b.j.g.a_2 assigner = new com.google.b.j.g.a_2() {
        public n a(com.google.b.j.g root) {
          ConfigEvents.fileDescriptor = root;
          return null;
        }
      };
    com.google.b.j.g.a(descriptorData, new com.google.b.j.g[0], assigner);
  }
  
  private static final com.google.b.j.a_2 configDescriptor = (com.google.b.j.a_2)getDescriptor().g().get(0);
  
  private static final s.f_2 configAccessors = new s.f_2(configDescriptor, new String[] { "TargetId", "TargetVersion", "ConfigKey" });
  
  private static final com.google.b.j.a_2 resultDescriptor = (com.google.b.j.a_2)getDescriptor().g().get(1);
  
  private static final s.f_2 resultAccessors = new s.f_2(resultDescriptor, new String[] { "Result" });
  
  private static final com.google.b.j.a_2 reportDescriptor = (com.google.b.j.a_2)getDescriptor().g().get(2);
  
  private static final s.f_2 reportAccessors = new s.f_2(reportDescriptor, new String[] { "EventTye", "TargetId", "TargetVersion", "KeyName", "ConfigContent", "Message" });
  
  private static final com.google.b.j.a_2 errorDescriptor = (com.google.b.j.a_2)getDescriptor().g().get(3);
  
  private static final s.f_2 errorAccessors = new s.f_2(errorDescriptor, new String[] { "ErrorCode", "ErrorMsg", "TargetId", "ConfigInfo" });
  
  public static interface ConfigEventOrBuilder extends ae {}
  
  public static final class ConfigEvent extends s implements ConfigEventOrBuilder {
    // Library entry points delegating to the typed methods below
    protected ab.a_2 b(s.b_2 parent) {
      return newBuilderForType(parent);
    }
    
    public ab.a_2 t() {
      return toBuilder();
    }
    
    public ab.a_2 u() {
      return newBuilderForType();
    }
    
    public ac.a_2 v() {
      return toBuilder();
    }
    
    public ac w() {
      return getDefaultInstanceForType();
    }
    
    public ab x() {
      return getDefaultInstanceForType();
    }
    
    private ConfigEvent(s.a_2<?> builder) {
      super(builder);
    }
    
    private ConfigEvent() {
      this.errorCode = "";
      this.errorMsg = "";
      this.targetId = "";
      this.configInfo = "";
    }
    
    public final ar a() {
      return this.e;
    }
    
    private ConfigEvent(com.google.b.g input, p extensionRegistry) throws u {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      ar.a_2 unknownFields = ar.a();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              this.errorCode = input.k();
              continue;
            case 18:
              this.errorMsg = input.k();
              continue;
            case 26:
              this.targetId = input.k();
              continue;
            case 34:
              this.configInfo = input.k();
              continue;
          } 
          if (!b(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (u e) {
        throw e.a(this);
      } catch (IOException e) {
        throw (new u(e)).a(this);
      } finally {
        this.e = unknownFields.a();
        ag();
      } 
    }
    
    public static final com.google.b.j.a_2 getDescriptor() {
      return ConfigEvents.errorDescriptor;
    }
    
    protected s.f_2 n_() {
      return ConfigEvents.errorAccessors.a(ConfigEvent.class, (Class)Builder.class);
    }
    
    private volatile Object errorCode;
    
    public String getErrorCode() {
      Object ref = this.errorCode;
      if (ref instanceof String)
        return (String)ref; 
      com.google.b.f_2 bs = (com.google.b.f_2)ref;
      String s = bs.d();
      this.errorCode = s;
      return s;
    }
    
    public com.google.b.f_2 getErrorCodeBytes() {
      Object ref = this.errorCode;
      if (ref instanceof String) {
        com.google.b.f_2 bytes = com.google.b.f_2.a((String)ref);
        this.errorCode = bytes;
        return bytes;
      } 
      return (com.google.b.f_2)ref;
    }
    
    private volatile Object errorMsg;
    
    public String getErrorMsg() {
      Object ref = this.errorMsg;
      if (ref instanceof String)
        return (String)ref; 
      com.google.b.f_2 bs = (com.google.b.f_2)ref;
      String s = bs.d();
      this.errorMsg = s;
      return s;
    }
    
    public com.google.b.f_2 getErrorMsgBytes() {
      Object ref = this.errorMsg;
      if (ref instanceof String) {
        com.google.b.f_2 bytes = com.google.b.f_2.a((String)ref);
        this.errorMsg = bytes;
        return bytes;
      } 
      return (com.google.b.f_2)ref;
    }
    
    private volatile Object targetId;
    
    public String getTargetId() {
      Object ref = this.targetId;
      if (ref instanceof String)
        return (String)ref; 
      com.google.b.f_2 bs = (com.google.b.f_2)ref;
      String s = bs.d();
      this.targetId = s;
      return s;
    }
    
    public com.google.b.f_2 getTargetIdBytes() {
      Object ref = this.targetId;
      if (ref instanceof String) {
        com.google.b.f_2 bytes = com.google.b.f_2.a((String)ref);
        this.targetId = bytes;
        return bytes;
      } 
      return (com.google.b.f_2)ref;
    }
    
    private volatile Object configInfo;
    
    public String getConfigInfo() {
      Object ref = this.configInfo;
      if (ref instanceof String)
        return (String)ref; 
      com.google.b.f_2 bs = (com.google.b.f_2)ref;
      String s = bs.d();
      this.configInfo = s;
      return s;
    }
    
    public com.google.b.f_2 getConfigInfoBytes() {
      Object ref = this.configInfo;
      if (ref instanceof String) {
        com.google.b.f_2 bytes = com.google.b.f_2.a((String)ref);
        this.configInfo = bytes;
        return bytes;
      } 
      return (com.google.b.f_2)ref;
    }
    
    private byte memoizedIsInitialized = -1;
    
    public final boolean l() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void a(com.google.b.h output) throws IOException {
      if (!getErrorCodeBytes().c())
        s.a(output, 1, this.errorCode); 
      if (!getErrorMsgBytes().c())
        s.a(output, 2, this.errorMsg); 
      if (!getTargetIdBytes().c())
        s.a(output, 3, this.targetId); 
      if (!getConfigInfoBytes().c())
        s.a(output, 4, this.configInfo); 
      this.e.a(output);
    }
    
    public int m() {
      int size = this.a;
      if (size != -1)
        return size; 
      size = 0;
      if (!getErrorCodeBytes().c())
        size += s.a(1, this.errorCode); 
      if (!getErrorMsgBytes().c())
        size += s.a(2, this.errorMsg); 
      if (!getTargetIdBytes().c())
        size += s.a(3, this.targetId); 
      if (!getConfigInfoBytes().c())
        size += s.a(4, this.configInfo); 
      size += this.e.m();
      this.a = size;
      return size;
    }
    
    public boolean equals(final Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof ConfigEvent))
        return super.equals(obj); 
      ConfigEvent other = (ConfigEvent)obj;
      boolean result = true;
      result = (result && getErrorCode().equals(other.getErrorCode()));
      result = (result && getErrorMsg().equals(other.getErrorMsg()));
      result = (result && getTargetId().equals(other.getTargetId()));
      result = (result && getConfigInfo().equals(other.getConfigInfo()));
      result = (result && this.e.equals(other.e));
      return result;
    }
    
    public int hashCode() {
      if (this.b != 0)
        return this.b; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getErrorCode().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + getErrorMsg().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + getTargetId().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getConfigInfo().hashCode();
      hash = 29 * hash + this.e.hashCode();
      this.b = hash;
      return hash;
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
    public Builder toBuilder() {
      return (this == defaultInstance) ? new Builder() : (new Builder())
        .mergeFrom(this);
    }
    
    protected Builder newBuilderForType(s.b_2 parent) {
      return new Builder(parent);
    }
    
    private static final ConfigEvent defaultInstance = new ConfigEvent();
    
    public static ConfigEvent getDefaultInstance() {
      return defaultInstance;
    }
    
    private static final ah<ConfigEvent> parser = new com.google.b.c_2() {
        public Object b(com.google.b.g input, p extensionRegistry) throws u {
          return parsePartialFrom(input, extensionRegistry);
        }
        
        public ConfigEvents.ConfigEvent parsePartialFrom(com.google.b.g input, p extensionRegistry) throws u {
          return new ConfigEvents.ConfigEvent(input, extensionRegistry);
        }
      };
    
    public ah<ConfigEvent> r() {
      return parser;
    }
    
    public ConfigEvent getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final class Builder extends s.a_2 implements ConfigEvents.ConfigEventOrBuilder {
      private Object errorCode = "";
      
      private Object errorMsg = "";
      
      private Object targetId = "";
      
      private Object configInfo = "";
      
      // Library entry points delegating to the typed methods below
      public com.google.b.a_2.a_3 b(ab other) {
        return mergeFrom(other);
      }
      
      public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
      }
      
      public ab.a_2 c(ab other) {
        return mergeFrom(other);
      }
      
      public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
      }
      
      public s.a_2 c(ar unknownFields) {
        return mergeUnknownFields(unknownFields);
      }
      
      public s.a_2 c(com.google.b.j.f_2 field, Object value) {
        return addField(field, value);
      }
      
      public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }
      
      public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
      }
      
      public s.a_2 d(ar unknownFields) {
        return setUnknownFields(unknownFields);
      }
      
      public s.a_2 d(com.google.b.j.f_2 field, Object value) {
        return setField(field, value);
      }
      
      public com.google.b.a_2.a_3 e(ar unknownFields) {
        return mergeUnknownFields(unknownFields);
      }
      
      public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
        return addField(field, value);
      }
      
      public ab.a_2 f(ar unknownFields) {
        return setUnknownFields(unknownFields);
      }
      
      public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
        return setField(field, value);
      }
      
      public s.a_2 h() {
        return cloneBuilder();
      }
      
      public com.google.b.a_2.a_3 i() {
        return cloneBuilder();
      }
      
      public ab j() {
        return buildPartial();
      }
      
      public ab k() {
        return build();
      }
      
      public ac m() {
        return build();
      }
      
      public com.google.b.b_2.a_2 n() {
        return cloneBuilder();
      }
      
      public ac w() {
        return getDefaultInstanceForType();
      }
      
      public ab x() {
        return getDefaultInstanceForType();
      }
      
      protected s.f_2 b() {
        return ConfigEvents.errorAccessors.a(ConfigEvents.ConfigEvent.class, (Class)Builder.class);
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(s.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (ConfigEvents.ConfigEvent.d) {}
      }
      
      public com.google.b.j.a_2 c() {
        return ConfigEvents.errorDescriptor;
      }
      
      public ConfigEvents.ConfigEvent getDefaultInstanceForType() {
        return ConfigEvents.ConfigEvent.getDefaultInstance();
      }
      
      public ConfigEvents.ConfigEvent build() {
        ConfigEvents.ConfigEvent result = buildPartial();
        if (!result.l())
          throw d(result); 
        return result;
      }
      
      public ConfigEvents.ConfigEvent buildPartial() {
        ConfigEvents.ConfigEvent result = new ConfigEvents.ConfigEvent(this);
        result.errorCode = this.errorCode;
        result.errorMsg = this.errorMsg;
        result.targetId = this.targetId;
        result.configInfo = this.configInfo;
        z();
        return result;
      }
      
      public Builder cloneBuilder() {
        return (Builder)super.h();
      }
      
      public Builder setField(com.google.b.j.f_2 field, Object value) {
        return (Builder)super.d(field, value);
      }
      
      public Builder addField(com.google.b.j.f_2 field, Object value) {
        return (Builder)super.c(field, value);
      }
      
      public Builder mergeFrom(ab other) {
        if (other instanceof ConfigEvents.ConfigEvent)
          return mergeFrom((ConfigEvents.ConfigEvent)other); 
        super.b(other);
        return this;
      }
      
      public Builder mergeFrom(ConfigEvents.ConfigEvent other) {
        if (other == ConfigEvents.ConfigEvent.getDefaultInstance())
          return this; 
        if (!other.getErrorCode().isEmpty()) {
          this.errorCode = other.errorCode;
          C();
        } 
        if (!other.getErrorMsg().isEmpty()) {
          this.errorMsg = other.errorMsg;
          C();
        } 
        if (!other.getTargetId().isEmpty()) {
          this.targetId = other.targetId;
          C();
        } 
        if (!other.getConfigInfo().isEmpty()) {
          this.configInfo = other.configInfo;
          C();
        } 
        mergeUnknownFields(other.e);
        C();
        return this;
      }
      
      public final boolean l() {
        return true;
      }
      
      public Builder mergeFrom(com.google.b.g input, p extensionRegistry) throws IOException {
        ConfigEvents.ConfigEvent parsedMessage = null;
        try {
          parsedMessage = (ConfigEvents.ConfigEvent)ConfigEvents.ConfigEvent.parser.b(input, extensionRegistry);
        } catch (u e) {
          parsedMessage = (ConfigEvents.ConfigEvent)e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      public final Builder setUnknownFields(ar unknownFields) {
        return (Builder)super.g(unknownFields);
      }
      
      public final Builder mergeUnknownFields(ar unknownFields) {
        return (Builder)super.c(unknownFields);
      }
    }
  }
}
