/*
 * Defines a protobuf-lite message holding one int32 in field 2, with an immutable shared default
 * instance, a copy-on-write Builder, and a dynamicMethod switch that the library calls to create
 * instances, merge, parse and get the parser. Building goes from newBuilder() through Builder
 * setters that mutate a private instance. Parsing goes from parseFrom into the MERGE_FROM_STREAM
 * loop. Writing uses getSerializedSize and writeTo, which must agree on which fields are emitted.
 * A zero value is treated as absent and is never written.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Counter extends
    com.google.protobuf.GeneratedMessageLite<
        Counter, Counter.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Counter() {
  }
  /**
   * Stored as read. writeInt32 sends a negative value as a ten-byte varint and readInt32 reads it
   * back, so the sign survives a round trip.
   */
  private int value_;
  public int getValue() {
    return value_;
  }
  /**
   * Private, so the value changes only through Builder.setValue, which copies the instance first.
   */
  private void setValue(int value) {
    
    value_ = value;
  }

  /**
   * Parses with DEFAULT_INSTANCE as the prototype, and malformed bytes surface as
   * InvalidProtocolBufferException. Empty data gives a message whose value is 0.
   */
  public static app.messages.Counter parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static app.messages.Counter.Builder newBuilder() {
    // Each builder starts from the immutable default, so a fresh builder reads 0.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.messages.Counter, app.messages.Counter.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using app.messages.Counter.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setValue(int value) {
      // copyOnWrite() must come before the mutation so that the builder's instance is copied
      // before it changes, in case it is shared.
      copyOnWrite();
      ((Counter) this.instance).setValue(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new app.messages.Counter();
      case NEW_BUILDER:
        return new app.messages.Counter.Builder();
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = 
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        app.messages.Counter other = (app.messages.Counter) arg1;
        // Each side counts as present only when non-zero, and the visitor decides which value is
        // kept.
        value_ = visitor.visitInt(value_ != 0, value_,
            other.value_ != 0, other.value_);
        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor arg = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Loops until readTag returns 0 at end of input or skipField returns false for an
          // end-group tag. Tags not matched below are skipped, not stored.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 16 is field 2 with varint wire type (2 << 3 | 0). If field 2 appears twice,
              // the later value overwrites the earlier one.
              case 16: {

                value_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached, so a caller can see what was read before the
          // failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        // fall through
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking on a volatile PARSER, so the class lock is taken only
        // until the first parser exists, and every later caller shares it.
        if (PARSER == null) {
          synchronized (app.messages.Counter.class) {
            if (PARSER == null) {
              PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }
  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // This must test the same condition as writeTo, or the reported size and the written bytes
    // disagree. Example: value 300 costs 1 tag byte plus 2 varint bytes, 3 in all, and value -1
    // costs 1 plus 10, which is 11.
    if (value_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, value_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (value_ != 0) {
      output.writeInt32(2, value_);
    }
  }

  private static final app.messages.Counter DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable, and newBuilder, the Builder constructor and the
    // parser all start from it.
    DEFAULT_INSTANCE = new Counter();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile com.google.protobuf.Parser<app.messages.Counter> PARSER;

}
