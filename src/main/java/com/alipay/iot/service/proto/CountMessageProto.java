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

public final class CountMessageProto {
   private static final com.google.b.j.a_2 countMessageDescriptor;
   private static final s.f_2 countMessageFieldAccessorTable;
   private static com.google.b.j.g fileDescriptor;

   static {
      String[] descriptorData = new String[]{""};
      com.google.b.j.g.a_2 assigner = new com.google.b.j.g.a_2() {
         @Override
         public n a(com.google.b.j.g root) {
            CountMessageProto.fileDescriptor = root;
            return null;
         }
      };
      com.google.b.j.g.a(descriptorData, new com.google.b.j.g[0], assigner);
      countMessageDescriptor = (com.google.b.j.a_2) CountMessageProto.getDescriptor().g().get(0);
      countMessageFieldAccessorTable = new s.f_2(
            countMessageDescriptor, new String[]{""});
   }

   public static com.google.b.j.g getDescriptor() {
      return CountMessageProto.fileDescriptor;
   }

   public static final class CountMessage extends s implements CountMessageOrBuilder {
      private static final CountMessage defaultInstance = new CountMessage();
      private static final ah<CountMessage> parser = new com.google.b.c_2() {
         @Override
         public Object b(com.google.b.g input, p extensionRegistry) throws u {
            return this.parsePartialFrom(input, extensionRegistry);
         }

         public CountMessage parsePartialFrom(com.google.b.g input, p extensionRegistry) throws u {
            return new CountMessage(input, extensionRegistry);
         }
      };
      private byte memoizedIsInitialized = -1;
      private int value;

      private CountMessage(s.a_2<?> builder) {
         super(builder);
      }

      private CountMessage() {
         this.value = 0;
      }

      @Override
      public final ar a() {
         return this.e;
      }

      private CountMessage(com.google.b.g input, p extensionRegistry) throws u {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            ar.a_2 unknownFields = ar.a();
            boolean done = false;

            try {
               while (!done) {
                  try {
                     int tag = input.a();
                     switch(tag) {
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        this.value = input.f();
                        continue;
                     default:
                        if (!this.b(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                     }
                  } catch (u ex) {
                     throw ex.a(this);
                  } catch (IOException ex) {
                     throw (new u(ex)).a(this);
                  }
               }
            } finally {
               this.e = unknownFields.a();
               this.ag();
            }

         }
      }

      public static final com.google.b.j.a_2 getDescriptor() {
         return CountMessageProto.countMessageDescriptor;
      }

      @Override
      protected s.f_2 n_() {
         return CountMessageProto.countMessageFieldAccessorTable.a(CountMessage.class, CountMessage.CountMessageBuilder.class);
      }

      public int getValue() {
         return this.value;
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
      public void a(com.google.b.h output) throws IOException {
         if (this.value != 0) {
            output.b(1, this.value);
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
            if (this.value != 0) {
               size += com.google.b.h.e(1, this.value);
            }

            size += this.e.m();
            this.a = size;
            return size;
         }
      }

      @Override
      protected ab.a_2 b(s.b_2 parent) {
         return this.newBuilderWithParent(parent);
      }

      @Override
      public ab.a_2 t() {
         return this.createBuilder();
      }

      @Override
      public ab.a_2 u() {
         return this.newBuilderForType();
      }

      @Override
      public ac.a_2 v() {
         return this.createBuilder();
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
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CountMessage)) {
            return super.equals(obj);
         } else {
            CountMessage other = (CountMessage)obj;
            return this.getValue() == other.getValue() && this.e.equals(other.e);
         }
      }

      @Override
      public int hashCode() {
         if (this.b != 0) {
            return this.b;
         } else {
            int hash = getDescriptor().hashCode() + 779;
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getValue();
            hash = hash * 29 + this.e.hashCode();
            this.b = hash;
            return hash;
         }
      }

      public CountMessage.CountMessageBuilder newBuilderForType() {
         return newBuilder();
      }

      public static CountMessage.CountMessageBuilder newBuilder() {
         return defaultInstance.createBuilder();
      }

      public CountMessage.CountMessageBuilder createBuilder() {
         return this == defaultInstance ? new CountMessage.CountMessageBuilder() : (new CountMessage.CountMessageBuilder()).mergeMessage(this);
      }

      protected CountMessage.CountMessageBuilder newBuilderWithParent(s.b_2 parent) {
         return new CountMessage.CountMessageBuilder(parent);
      }

      public static CountMessage getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public ah<CountMessage> r() {
         return parser;
      }

      public CountMessage getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class CountMessageBuilder extends s.a_2 implements CountMessageOrBuilder {
         private int value;

         @Override
         protected s.f_2 b() {
            return CountMessageProto.countMessageFieldAccessorTable.a(CountMessage.class, CountMessage.CountMessageBuilder.class);
         }

         private CountMessageBuilder() {
            this.maybeForceBuilderInitialization();
         }

         private CountMessageBuilder(s.b_2 parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (CountMessage.d) {
               ;
            }

         }

         @Override
         public com.google.b.j.a_2 c() {
            return CountMessageProto.countMessageDescriptor;
         }

         public CountMessage getDefaultMessage() {
            return CountMessage.getDefaultInstance();
         }

         public CountMessage buildChecked() {
            CountMessage result = this.buildPartial();
            if (!result.l()) {
               throw d(result);
            } else {
               return result;
            }
         }

         public CountMessage buildPartial() {
            CountMessage result = new CountMessage(this);
            result.value = this.value;
            this.z();
            return result;
         }

         @Override
         public s.a_2 c(com.google.b.j.f_2 field, Object value) {
            return this.addRepeatedField(field, value);
         }

         @Override
         public s.a_2 h() {
            return this.cloneBuilder();
         }

         @Override
         public s.a_2 c(ar unknownFields) {
            return this.mergeUnknownFieldSet(unknownFields);
         }

         @Override
         public s.a_2 d(ar unknownFields) {
            return this.setUnknownFieldSet(unknownFields);
         }

         @Override
         public s.a_2 d(com.google.b.j.f_2 field, Object value) {
            return this.setField(field, value);
         }

         @Override
         public com.google.b.a_2.a_3 b(ab other) {
            return this.mergeFromMessage(other);
         }

         @Override
         public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
            return this.mergeFromStream(input, extensionRegistry);
         }

         @Override
         public ab.a_2 c(ab other) {
            return this.mergeFromMessage(other);
         }

         @Override
         public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
            return this.mergeFromStream(input, extensionRegistry);
         }

         @Override
         public Object clone() throws CloneNotSupportedException {
            return this.cloneBuilder();
         }

         @Override
         public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
            return this.mergeFromStream(input, extensionRegistry);
         }

         @Override
         public com.google.b.a_2.a_3 e(ar unknownFields) {
            return this.mergeUnknownFieldSet(unknownFields);
         }

         @Override
         public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
            return this.addRepeatedField(field, value);
         }

         @Override
         public ab.a_2 f(ar unknownFields) {
            return this.setUnknownFieldSet(unknownFields);
         }

         @Override
         public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
            return this.setField(field, value);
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
            return this.buildChecked();
         }

         @Override
         public ac m() {
            return this.buildChecked();
         }

         @Override
         public com.google.b.b_2.a_2 n() {
            return this.cloneBuilder();
         }

         @Override
         public ac w() {
            return this.getDefaultMessage();
         }

         @Override
         public ab x() {
            return this.getDefaultMessage();
         }

         public CountMessage.CountMessageBuilder cloneBuilder() {
            return (CountMessage.CountMessageBuilder)super.h();
         }

         public CountMessage.CountMessageBuilder setField(com.google.b.j.f_2 field, Object value) {
            return (CountMessage.CountMessageBuilder)super.d(field, value);
         }

         public CountMessage.CountMessageBuilder addRepeatedField(com.google.b.j.f_2 field, Object value) {
            return (CountMessage.CountMessageBuilder)super.c(field, value);
         }

         public CountMessage.CountMessageBuilder mergeFromMessage(ab other) {
            if (other instanceof CountMessage) {
               return this.mergeMessage((CountMessage)other);
            } else {
               super.b(other);
               return this;
            }
         }

         public CountMessage.CountMessageBuilder mergeMessage(CountMessage other) {
            if (other == CountMessage.getDefaultInstance()) {
               return this;
            } else {
               if (other.getValue() != 0) {
                  this.setValue(other.getValue());
               }

               this.mergeUnknownFieldSet(other.e);
               this.C();
               return this;
            }
         }

         @Override
         public final boolean l() {
            return true;
         }

         public CountMessage.CountMessageBuilder mergeFromStream(com.google.b.g input, p extensionRegistry) throws IOException {
            CountMessage parsedMessage = null;

            try {
               CountMessage parsed = (CountMessage)CountMessage.parser.b(input, extensionRegistry);
               return parsed != null?this.mergeMessage(parsed):this;
            } catch (u ex) {
               parsedMessage = (CountMessage)ex.a();
               throw ex.b();
            } finally {
               if (parsedMessage != null) {
                  this.mergeMessage(parsedMessage);
               }

            }
         }

         public CountMessage.CountMessageBuilder setValue(int value) {
            this.value = value;
            this.C();
            return this;
         }

         public final CountMessage.CountMessageBuilder setUnknownFieldSet(ar unknownFields) {
            return (CountMessage.CountMessageBuilder)super.g(unknownFields);
         }

         public final CountMessage.CountMessageBuilder mergeUnknownFieldSet(ar unknownFields) {
            return (CountMessage.CountMessageBuilder)super.c(unknownFields);
         }
      }
   }

   public interface CountMessageOrBuilder extends ae {
   }
}
