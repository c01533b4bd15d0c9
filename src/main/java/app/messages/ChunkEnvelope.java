/*
 * Holds a protobuf-lite message with an int32 in field 1 (flags), a nested Header in field 2 and a
 * byte string in field 3 (body), with a shared immutable default instance, a lazily made parser
 * and a Builder. Builder setters copy the instance when needed and then call the private setters;
 * getHeader() stands in Header's default instance for an unset header. On output, flags and body
 * are written only when nonzero or non-empty and header only when non-null, and
 * getSerializedSize() applies the same tests. Parsing runs the MERGE_FROM_STREAM branch of
 * dynamicMethod(), where repeated header records merge while repeated flags or body records
 * replace.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ChunkEnvelope extends com.google.protobuf.GeneratedMessageLite<ChunkEnvelope, ChunkEnvelope.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ChunkEnvelope() {
        // body starts as the shared EMPTY so it is never null; header is left null, which is how
        // absence is marked.
        body = com.google.protobuf.ByteString.EMPTY;
    }

    private int flags;
    private Header header;
    private com.google.protobuf.ByteString body;

    public com.google.protobuf.ByteString getBody() {
        return body;
    }

    private void setBody(com.google.protobuf.ByteString value) {
        // Throws NullPointerException for a null value.
        value.getClass();
        this.body = value;
    }

    public Header getHeader() {
        // Never returns null, so callers need no check, but it cannot show whether a header was
        // set; code in this class tests the field for that.
        return header == null ? Header.getDefaultInstance() : header;
    }

    private void setHeader(Header value) {
        value.getClass();
        header = value;
    }

    public int getFlags() {
        return flags;
    }

    private void setFlags(int value) {
        flags = value;
    }




    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (flags != 0) {
            // Tag byte 8 then flags as a varint; flags 5 is written as 08 05, two bytes.
            output.writeInt32(1, flags);
        }
        // Fields are written in field-number order. getSerializedSize() tests the same three conditions so that
        // its total matches these bytes.
        if (header != null) {
            // Tag 18, the header's length as a varint, then its bytes; a header set to Header's
            // default instance is still written, since only null counts as absent.
            output.writeMessage(2, getHeader());
        }
        if (!body.isEmpty()) {
            // Tag 26, a length, then the bytes; a 3-byte body takes 1 + 1 + 3 = 5 bytes.
            output.writeBytes(3, body);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // A stored total other than -1 is returned as is. The sum is computed once and kept in memoizedSerializedSize.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (flags != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, flags);
        }
        if (header != null) {
            // computeMessageSize adds one tag byte and the length prefix to the header's own size,
            // so a 10-byte header costs 1 + 1 + 10 = 12.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getHeader());
        }
        if (!body.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, body);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ChunkEnvelope parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }



    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // The protobuf-lite runtime dispatches here by MethodToInvoke for instances, builders,
        // merging, parsing and the parser; other values throw UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChunkEnvelope();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChunkEnvelope.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ChunkEnvelope other = (ChunkEnvelope) arg1;
                // The visitor picks between this value and other's from the presence flags, where
                // nonzero counts as present.
                flags = visitor.visitInt(flags != 0, flags,
                        other.flags != 0, other.flags);
                // Sub-messages carry no flag: a null reference on either side marks that header
                // absent to the visitor.
                header = visitor.visitMessage(header, other.header);
                body = visitor.visitByteString(
                        body != com.google.protobuf.ByteString.EMPTY,
                        body,
                        other.body != com.google.protobuf.ByteString.EMPTY,
                        other.body);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeVisitor =
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 ends the input. An unknown tag stops the loop only when
                            // input.skipField() returns false.
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            // Tag 8 is field 1 with wire type 0 (varint); the last occurrence
                            // wins.
                            case 8: {
                                flags = input.readInt32();
                                break;
                            }
                            case 18: {
                                // A header already read is turned into a builder, so a second
                                // field-2 record merges into it instead of replacing it.
                                Header.Builder subBuilder = null;
                                if (header != null) {
                                    subBuilder = header.toBuilder();
                                }
                                header =
                                        input.readMessage(Header.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // If the first record sets one Header field and the second
                                    // sets another, the result holds both; a field set in both
                                    // takes the second value.
                                    subBuilder.mergeFrom(header);
                                    // buildPartial() skips the initialization check, so a partly
                                    // filled header is kept rather than rejected.
                                    header = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 26: {
                                // Tag 26 is field 3, length-delimited; unlike header, a repeated
                                // body replaces the earlier one.
                                body = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Wrapped because dynamicMethod() declares no checked exceptions;
                        // setUnfinishedMessage(this) keeps the fields parsed so far.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        // Plain I/O failures are first made into InvalidProtocolBufferException
                        // with the same message, so both paths wrap one type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(exception.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
            }
            // Also the end of a merge via fall-through: the result is DEFAULT_INSTANCE, while the
            // parsed data remains in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation on the volatile PARSER: the lock-free read sees only a
                // finished parser, and the lock stops two threads making one each.
                if (PARSER == null) {
                    synchronized (ChunkEnvelope.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChunkEnvelope>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final ChunkEnvelope DEFAULT_INSTANCE;
    static {
        ChunkEnvelope defaultInstance = new ChunkEnvelope();
        // DEFAULT_INSTANCE is assigned before makeImmutable() is called, so code reached from makeImmutable() that reads
        // it does not see null.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ChunkEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChunkEnvelope> PARSER;

    public static ChunkEnvelope.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ChunkEnvelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChunkEnvelope, ChunkEnvelope.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ChunkEnvelope.Builder setBody(com.google.protobuf.ByteString value) {
            // copyOnWrite() comes first, so a message already returned by build() keeps its values
            // when the builder changes.
            copyOnWrite();
            ((ChunkEnvelope) this.instance).setBody(value);
            return this;
        }

        public ChunkEnvelope.Builder setHeader(Header value) {
            copyOnWrite();
            ((ChunkEnvelope) this.instance).setHeader(value);
            return this;
        }

        public ChunkEnvelope.Builder setFlags(int value) {
            copyOnWrite();
            ((ChunkEnvelope) this.instance).setFlags(value);
            return this;
        }
    }
}
