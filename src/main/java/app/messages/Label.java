/*
 * Defines a protobuf-lite message with a UTF-8 string (field 1), raw bytes (field 2) and a Prefix
 * enum (field 3) kept as its raw number. Builder setters copy and then mutate a private instance.
 * The MERGE_FROM_STREAM case in dynamicMethod fills the fields from tags 10, 18 and 24.
 * getSerializedSize and writeTo emit only fields that differ from their defaults, in field-number
 * order. Because kind_ is an int, an enum number that Prefix lacks survives parsing and is written
 * back unchanged.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Label extends
    com.google.protobuf.GeneratedMessageLite<
        Label, Label.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Label() {
    // text_ and payload_ start non-null, and the setters reject null through getClass(). The
    // isEmpty() checks in getSerializedSize() and writeTo rely on this.
    text_ = "";
    payload_ = com.google.protobuf.ByteString.EMPTY;
    kind_ = 0;
  }
  /**
   * Holds the raw wire number, not a Prefix, so it may hold a number that Prefix has no constant
   * for.
   */
  private int kind_;
  /**
   * @return The kind, or {@code UNRECOGNIZED} for an unknown wire value.
   */
  public Prefix getKind() {
    // Only this getter translates the number. kind_ keeps the raw value so that it can be
    // serialized again as read.
    Prefix result = Prefix.forNumber(kind_);
    return result == null ? Prefix.UNRECOGNIZED : result;
  }
  /**
   * Only the number is stored. getClass() throws NullPointerException on null before kind_ is
   * touched.
   */
  private void setKind(Prefix value) {
    value.getClass();
    kind_ = value.getNumber();

  }


  private java.lang.String text_;
  public java.lang.String getText() {
    return text_;
  }
  private void setText(
      java.lang.String value) {
    value.getClass();

    text_ = value;
  }

  private com.google.protobuf.ByteString payload_;
  public com.google.protobuf.ByteString getPayload() {
    return payload_;
  }
  private void setPayload(com.google.protobuf.ByteString value) {
    value.getClass();
  
    payload_ = value;
  }

  /**
   * A new builder starts from the shared default, with empty text and payload.
   */
  public static app.messages.Label.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.messages.Label, app.messages.Label.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using app.messages.Label.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Each setter calls copyOnWrite() before changing anything and returns the builder for
     * chaining. A null argument fails in the private setter after the copy.
     */
    public Builder setKind(Prefix value) {
      copyOnWrite();
      ((Label) this.instance).setKind(value);
      return this;
    }
    public Builder setText(
        java.lang.String value) {
      copyOnWrite();
      ((Label) this.instance).setText(value);
      return this;
    }
    public Builder setPayload(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Label) this.instance).setPayload(value);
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
        return new app.messages.Label();
      case NEW_BUILDER:
        return new app.messages.Label.Builder();
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = 
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        app.messages.Label other = (app.messages.Label) arg1;
        // Text counts as present when non-empty. The payload counts as present only when it is not
        // the EMPTY instance itself, a reference test. The visitor chooses the value to keep.
        text_ = visitor.visitString(!text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        payload_ = visitor.visitByteString(payload_ != com.google.protobuf.ByteString.EMPTY, payload_,
            other.payload_ != com.google.protobuf.ByteString.EMPTY, other.payload_);
        // Here kind_ counts as present when it is non-zero.
        kind_ = visitor.visitInt(kind_ != 0, kind_,
            other.kind_ != 0, other.kind_);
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
          // Reads until readTag returns 0 at end of input or skipField returns false. Unmatched
          // tags are skipped, and a repeated field keeps its last value.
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
              // Tag 10 is field 1, length-delimited. Input that is not valid UTF-8 makes
              // readStringRequireUtf8 throw, and that error is wrapped below.
              case 10: {
                java.lang.String s = input.readStringRequireUtf8();

                text_ = s;
                break;
              }
              // Tag 18 is field 2, length-delimited.
              case 18: {

                payload_ = input.readBytes();
                break;
              }
              // Tag 24 is field 3 with varint wire type. The raw number is stored even if Prefix
              // has no constant for it.
              case 24: {
                int rawValue = input.readEnum();

                kind_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached so a caller can see what was read before the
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
        // The class lock is taken only while PARSER is still null. Because PARSER is volatile,
        // threads that follow see the one instance.
        if (PARSER == null) {
          synchronized (app.messages.Label.class) {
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
    // Example: text "hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all, and a 4-byte
    // payload costs 1 + 1 + 4, which is 6.
    if (!text_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getText());
    }
    if (!payload_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, payload_);
    }
    // kind_ is skipped when it equals UNKNOWN_PREFIX's number, and writeTo uses the same test, so
    // the size and the output agree.
    if (kind_ != Prefix.UNKNOWN_PREFIX.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(3, kind_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field number, and each condition mirrors getSerializedSize.
    if (!text_.isEmpty()) {
      output.writeString(1, getText());
    }
    if (!payload_.isEmpty()) {
      output.writeBytes(2, payload_);
    }
    if (kind_ != Prefix.UNKNOWN_PREFIX.getNumber()) {
      output.writeEnum(3, kind_);
    }
  }

  public static app.messages.Label getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * getParserForType ends in the GET_PARSER case, so this returns the one lazily created PARSER.
   */
  public static com.google.protobuf.Parser<Label> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final app.messages.Label DEFAULT_INSTANCE;
  static {
    // Created once and frozen. Builders and the parser take it as their prototype.
    DEFAULT_INSTANCE = new Label();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile com.google.protobuf.Parser<app.messages.Label> PARSER;

}
