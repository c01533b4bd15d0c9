/*
 * Defines a protobuf-lite message with an int32 count (field 1) and a byte string data (field 2).
 * Builder setters call copyOnWrite and then mutate a private instance that starts from the
 * immutable DEFAULT_INSTANCE. parseFrom reaches the MERGE_FROM_STREAM loop, which reads tags 8 and
 * 18. getSerializedSize and writeTo skip a zero count and empty data under matching conditions. A
 * message with both fields at their defaults serializes to zero bytes, and parsing zero bytes
 * gives back those defaults.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Packet extends
    com.google.protobuf.GeneratedMessageLite<
        Packet, Packet.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Packet() {
    // data_ starts as ByteString.EMPTY, so it is not null from the start; the isEmpty() checks in
    // getSerializedSize() and writeTo depend on that.
    data_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Field 1. Zero is treated as absent and is not written.
   */
  private int count_;
  public int getCount() {
    return count_;
  }
  private void setCount(int value) {
    
    count_ = value;
  }

  private com.google.protobuf.ByteString data_;
  public com.google.protobuf.ByteString getData() {
    return data_;
  }
  /**
   * getClass() throws NullPointerException on null before data_ is replaced, so data_ stays
   * non-null.
   */
  private void setData(com.google.protobuf.ByteString value) {
    value.getClass();
  
    data_ = value;
  }

  /**
   * Malformed input throws InvalidProtocolBufferException. Empty input gives count 0 and empty
   * data.
   */
  public static app.messages.Packet parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static app.messages.Packet.Builder newBuilder() {
    // Each builder starts from the shared immutable default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.messages.Packet, app.messages.Packet.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using app.messages.Packet.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Both setters call copyOnWrite() before mutating and return the builder for chaining.
     */
    public Builder setCount(int value) {
      copyOnWrite();
      ((Packet) this.instance).setCount(value);
      return this;
    }
    public Builder setData(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Packet) this.instance).setData(value);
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
        return new app.messages.Packet();
      case NEW_BUILDER:
        return new app.messages.Packet.Builder();
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = 
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        app.messages.Packet other = (app.messages.Packet) arg1;
        // count_ counts as present when non-zero. data_ counts as present only when it is not the
        // EMPTY instance itself, a reference test.
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY, data_,
            other.data_ != com.google.protobuf.ByteString.EMPTY, other.data_);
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
          // Stops when readTag returns 0 at end of input or skipField returns false. Other tags
          // are skipped.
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
              // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
              case 8: {

                count_ = input.readInt32();
                break;
              }
              // Tag 18 is field 2, length-delimited. A repeated field 2 overwrites the earlier
              // bytes.
              case 18: {

                data_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the wrapped error.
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
        // The lock is taken only until PARSER is first set. The field is volatile, so all threads
        // then share it.
        if (PARSER == null) {
          synchronized (app.messages.Packet.class) {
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
    // Example: count 1 and 3 data bytes give (1+1) + (1+1+3), which is 7 bytes.
    if (count_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, count_);
    }
    if (!data_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, data_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Must follow the same conditions and field numbers as getSerializedSize.
    if (count_ != 0) {
      output.writeInt32(1, count_);
    }
    if (!data_.isEmpty()) {
      output.writeBytes(2, data_);
    }
  }

  private static final app.messages.Packet DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable.
    DEFAULT_INSTANCE = new Packet();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile com.google.protobuf.Parser<app.messages.Packet> PARSER;

}
