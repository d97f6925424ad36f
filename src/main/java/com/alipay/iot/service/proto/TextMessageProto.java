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

public final class TextMessageProto {
   private static final com.google.b.j.a_2 textMessageDescriptor;
   private static final s.f_2 textMessageFieldAccessorTable;
   private static com.google.b.j.g fileDescriptor;

   static {
      String[] descriptorData = new String[]{""};
      com.google.b.j.g.a_2 assigner = new com.google.b.j.g.a_2() {
         @Override
         public n a(com.google.b.j.g root) {
            TextMessageProto.fileDescriptor = root;
            return null;
         }
      };
      com.google.b.j.g.a(descriptorData, new com.google.b.j.g[0], assigner);
      textMessageDescriptor = (com.google.b.j.a_2) TextMessageProto.getDescriptor().g().get(0);
      textMessageFieldAccessorTable = new s.f_2(
            textMessageDescriptor, new String[]{""});
   }

   public static com.google.b.j.g getDescriptor() {
      return TextMessageProto.fileDescriptor;
   }

   public static final class TextMessage extends s implements TextMessageOrBuilder {
      private static final TextMessage defaultInstance = new TextMessage();
      private static final ah<TextMessage> parser = new com.google.b.c_2() {
         @Override
         public Object b(com.google.b.g input, p extensionRegistry) throws u {
            return this.parsePartialFrom(input, extensionRegistry);
         }

         public TextMessage parsePartialFrom(com.google.b.g input, p extensionRegistry) throws u {
            return new TextMessage(input, extensionRegistry);
         }
      };
      private byte memoizedIsInitialized = -1;
      // Holds either a String or its com.google.b.f_2 bytes; converted lazily on access.
      private volatile Object text;

      private TextMessage(s.a_2<?> builder) {
         super(builder);
      }

      private TextMessage() {
         this.text = "";
      }

      @Override
      public final ar a() {
         return this.e;
      }

      private TextMessage(com.google.b.g input, p extensionRegistry) throws u {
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
                     case 10:
                        this.text = input.k();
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
         return TextMessageProto.textMessageDescriptor;
      }

      @Override
      protected s.f_2 n_() {
         return TextMessageProto.textMessageFieldAccessorTable.a(TextMessage.class, TextMessage.TextMessageBuilder.class);
      }

      public String getText() {
         Object ref = this.text;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            com.google.b.f_2 bs = (com.google.b.f_2)ref;
            String s = bs.d();
            this.text = s;
            return s;
         }
      }

      public com.google.b.f_2 getTextBytes() {
         Object ref = this.text;
         if (ref instanceof String) {
            com.google.b.f_2 b = com.google.b.f_2.a((String)ref);
            this.text = b;
            return b;
         } else {
            return (com.google.b.f_2)ref;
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
      public void a(com.google.b.h output) throws IOException {
         if (!this.getTextBytes().c()) {
            s.a(output, 1, this.text);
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
            if (!this.getTextBytes().c()) {
               size += s.a(1, this.text);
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
         } else if (!(obj instanceof TextMessage)) {
            return super.equals(obj);
         } else {
            TextMessage other = (TextMessage)obj;
            return this.getText().equals(other.getText()) && this.e.equals(other.e);
         }
      }

      @Override
      public int hashCode() {
         if (this.b != 0) {
            return this.b;
         } else {
            int hash = getDescriptor().hashCode() + 779;
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getText().hashCode();
            hash = hash * 29 + this.e.hashCode();
            this.b = hash;
            return hash;
         }
      }

      public TextMessage.TextMessageBuilder newBuilderForType() {
         return newBuilder();
      }

      public static TextMessage.TextMessageBuilder newBuilder() {
         return defaultInstance.createBuilder();
      }

      public TextMessage.TextMessageBuilder createBuilder() {
         return this == defaultInstance ? new TextMessage.TextMessageBuilder() : (new TextMessage.TextMessageBuilder()).mergeTextMessage(this);
      }

      protected TextMessage.TextMessageBuilder newBuilderWithParent(s.b_2 parent) {
         return new TextMessage.TextMessageBuilder(parent);
      }

      public static TextMessage getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public ah<TextMessage> r() {
         return parser;
      }

      public TextMessage getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class TextMessageBuilder extends s.a_2 implements TextMessageOrBuilder {
         private Object text;

         @Override
         protected s.f_2 b() {
            return TextMessageProto.textMessageFieldAccessorTable.a(TextMessage.class, TextMessage.TextMessageBuilder.class);
         }

         private TextMessageBuilder() {
            this.text = "";
            this.maybeForceBuilderInitialization();
         }

         private TextMessageBuilder(s.b_2 parent) {
            super(parent);
            this.text = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (TextMessage.d) {
               ;
            }

         }

         @Override
         public com.google.b.j.a_2 c() {
            return TextMessageProto.textMessageDescriptor;
         }

         public TextMessage getDefaultMessage() {
            return TextMessage.getDefaultInstance();
         }

         public TextMessage buildChecked() {
            TextMessage result = this.buildPartial();
            if (!result.l()) {
               throw d(result);
            } else {
               return result;
            }
         }

         public TextMessage buildPartial() {
            TextMessage result = new TextMessage(this);
            result.text = this.text;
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

         public TextMessage.TextMessageBuilder cloneBuilder() {
            return (TextMessage.TextMessageBuilder)super.h();
         }

         public TextMessage.TextMessageBuilder setField(com.google.b.j.f_2 field, Object value) {
            return (TextMessage.TextMessageBuilder)super.d(field, value);
         }

         public TextMessage.TextMessageBuilder addRepeatedField(com.google.b.j.f_2 field, Object value) {
            return (TextMessage.TextMessageBuilder)super.c(field, value);
         }

         public TextMessage.TextMessageBuilder mergeFromMessage(ab other) {
            if (other instanceof TextMessage) {
               return this.mergeTextMessage((TextMessage)other);
            } else {
               super.b(other);
               return this;
            }
         }

         public TextMessage.TextMessageBuilder mergeTextMessage(TextMessage other) {
            if (other == TextMessage.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getText().isEmpty()) {
                  this.text = other.text;
                  this.C();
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

         public TextMessage.TextMessageBuilder mergeFromStream(com.google.b.g input, p extensionRegistry) throws IOException {
            TextMessage parsedMessage = null;

            try {
               TextMessage parsed = (TextMessage)TextMessage.parser.b(input, extensionRegistry);
               return parsed != null?this.mergeTextMessage(parsed):this;
            } catch (u ex) {
               parsedMessage = (TextMessage)ex.a();
               throw ex.b();
            } finally {
               if (parsedMessage != null) {
                  this.mergeTextMessage(parsedMessage);
               }

            }
         }

         public final TextMessage.TextMessageBuilder setUnknownFieldSet(ar unknownFields) {
            return (TextMessage.TextMessageBuilder)super.g(unknownFields);
         }

         public final TextMessage.TextMessageBuilder mergeUnknownFieldSet(ar unknownFields) {
            return (TextMessage.TextMessageBuilder)super.c(unknownFields);
         }
      }
   }

   public interface TextMessageOrBuilder extends ae {
   }
}
