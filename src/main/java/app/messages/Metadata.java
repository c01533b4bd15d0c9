/*
 * Defines a protobuf-lite message of three strings, an int32 and a boolean: title (1), author (2),
 * revision (3), enabled (4) and notes (5). Parsing, size and writing all go by field number, so
 * tags 10, 18, 24, 32 and 42 map to fields 1 through 5. Builder setters copy and then mutate a
 * private instance. dynamicMethod serves the library's requests to create, merge, parse and get
 * the parser. getSerializedSize and writeTo skip empty strings, a zero revision and a false
 * enabled, and they must test the same conditions.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Metadata extends
    com.google.protobuf.GeneratedMessageLite<
        Metadata, Metadata.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Metadata() {
    // All three strings start as "", so none starts null, and the setters reject null through
    // getClass(). The isEmpty() checks in getSerializedSize() and writeTo rely on this.
    title_ = "";
    author_ = "";
    notes_ = "";
  }
  /**
   * Field 5, read from tag 42 and written last.
   */
  private java.lang.String notes_;
  public java.lang.String getNotes() {
    return notes_;
  }
  private void setNotes(
      java.lang.String value) {
    value.getClass();

    notes_ = value;
  }


  /**
   * Field 3. A zero revision is treated as absent and is never written.
   */
  private int revision_;
  public int getRevision() {
    return revision_;
  }
  private void setRevision(int value) {
    
    revision_ = value;
  }

  /**
   * Field 4. False is never written, so a parsed false and a missing field look the same.
   */
  private boolean enabled_;
  public boolean isEnabled() {
    return enabled_;
  }
  private void setEnabled(boolean value) {
    
    enabled_ = value;
  }

  /**
   * Field 1, read from tag 10 and written first.
   */
  private java.lang.String title_;
  public java.lang.String getTitle() {
    return title_;
  }
  private void setTitle(
      java.lang.String value) {
    value.getClass();

    title_ = value;
  }

  /**
   * Field 2, read from tag 18.
   */
  private java.lang.String author_;
  public java.lang.String getAuthor() {
    return author_;
  }
  private void setAuthor(
      java.lang.String value) {
    value.getClass();

    author_ = value;
  }


  /**
   * A new builder starts from the shared default, where every string is "" and revision is 0.
   */
  public static app.messages.Metadata.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.messages.Metadata, app.messages.Metadata.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using app.messages.Metadata.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Each setter calls copyOnWrite() before mutating and returns the builder for chaining. The
     * string setters throw NullPointerException on null after the copy.
     */
    public Builder setAuthor(
        java.lang.String value) {
      copyOnWrite();
      ((Metadata) this.instance).setAuthor(value);
      return this;
    }
    public Builder setNotes(
        java.lang.String value) {
      copyOnWrite();
      ((Metadata) this.instance).setNotes(value);
      return this;
    }
    public Builder setRevision(int value) {
      copyOnWrite();
      ((Metadata) this.instance).setRevision(value);
      return this;
    }
    public Builder setEnabled(boolean value) {
      copyOnWrite();
      ((Metadata) this.instance).setEnabled(value);
      return this;
    }
    public Builder setTitle(
        java.lang.String value) {
      copyOnWrite();
      ((Metadata) this.instance).setTitle(value);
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
        return new app.messages.Metadata();
      case NEW_BUILDER:
        return new app.messages.Metadata.Builder();
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = 
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        app.messages.Metadata other = (app.messages.Metadata) arg1;
        // Strings count as present when non-empty and revision when non-zero. The visitor picks
        // the kept value.
        title_ = visitor.visitString(!title_.isEmpty(), title_,
            !other.title_.isEmpty(), other.title_);
        author_ = visitor.visitString(!author_.isEmpty(), author_,
            !other.author_.isEmpty(), other.author_);
        revision_ = visitor.visitInt(revision_ != 0, revision_,
            other.revision_ != 0, other.revision_);
        // enabled_ is passed as its own presence flag, so only true counts as set.
        enabled_ = visitor.visitBoolean(enabled_, enabled_,
            other.enabled_, other.enabled_);
        notes_ = visitor.visitString(!notes_.isEmpty(), notes_,
            !other.notes_.isEmpty(), other.notes_);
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
          // Ends when readTag returns 0 at end of input or skipField returns false. Unknown tags
          // are skipped, and a repeated field keeps its last value.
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
              // Tag 10 is field 1, length-delimited (1 << 3 | 2). Tags 18 and 42 work the same way
              // for fields 2 and 5. Each string must be valid UTF-8, or the read throws.
              case 10: {
                java.lang.String s = input.readStringRequireUtf8();

                title_ = s;
                break;
              }
              case 18: {
                java.lang.String s = input.readStringRequireUtf8();

                author_ = s;
                break;
              }
              // Tag 24 is field 3 with varint wire type, and tag 32 is field 4, also varint.
              case 24: {

                revision_ = input.readInt32();
                break;
              }
              case 32: {

                enabled_ = input.readBool();
                break;
              }
              case 42: {
                java.lang.String s = input.readStringRequireUtf8();

                notes_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message travels with the error.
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
        // This is lazy, double-checked creation on a volatile field, so all callers share one
        // parser.
        if (PARSER == null) {
          synchronized (app.messages.Metadata.class) {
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
    // Example: title "ab", revision 1 and enabled true give (1+1+2) + (1+1) + (1+1), which is 8
    // bytes.
    if (!title_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getTitle());
    }
    if (!author_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getAuthor());
    }
    if (revision_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, revision_);
    }
    // When reached, this adds 2: one tag byte and one value byte.
    if (enabled_) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, enabled_);
    }
    if (!notes_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getNotes());
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Same order and conditions as getSerializedSize. Here enabled_ != false is the same test as
    // enabled_ there.
    if (!title_.isEmpty()) {
      output.writeString(1, getTitle());
    }
    if (!author_.isEmpty()) {
      output.writeString(2, getAuthor());
    }
    if (revision_ != 0) {
      output.writeInt32(3, revision_);
    }
    if (enabled_ != false) {
      output.writeBool(4, enabled_);
    }
    if (!notes_.isEmpty()) {
      output.writeString(5, getNotes());
    }
  }

  /**
   * Goes through GET_PARSER, so it returns the single shared PARSER.
   */
  public static com.google.protobuf.Parser<Metadata> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final app.messages.Metadata DEFAULT_INSTANCE;
  static {
    // Built at class load and frozen. It is the prototype for builders and parsing.
    DEFAULT_INSTANCE = new Metadata();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile com.google.protobuf.Parser<app.messages.Metadata> PARSER;

}
