/*
 * Holds a protobuf-lite message with a nested Header in field 1 and an int32 in field 2 (index),
 * with a shared immutable default instance, a lazily made parser and a Builder. Unlike the other
 * messages here, the nested message comes first, so writeTo() emits header before index. Builder
 * setters copy the instance when needed and then call the private setters; getHeader() stands in
 * Header's default instance while header is null. Parsing through parseFrom() or parser() runs the
 * MERGE_FROM_STREAM branch of dynamicMethod(), where a repeated header record merges into the one
 * already read.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ChunkHeader extends com.google.protobuf.GeneratedMessageLite<ChunkHeader, ChunkHeader.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * No body needed: header starts null, meaning absent, and index starts at 0, also absent.
     */
    private ChunkHeader() {}

    /**
     * Field 1; null means absent, and any non-null value, even Header's default instance, is
     * written.
     */
    private Header header;
    /**
     * Field 2; zero is neither written nor counted.
     */
    private int index;

    public Header getHeader() {
        // Callers never get null here, but only the field shows whether a header was set.
        return header == null ? Header.getDefaultInstance() : header;
    }

    private void setHeader(Header value) {
        // Throws NullPointerException for a null value.
        value.getClass();
        header = value;
    }

    public int getIndex() {
        return index;
    }

    private void setIndex(int value) {
        index = value;
    }




    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (header != null) {
            // Tag 10 is field 1 with wire type 2 (0A in hex), then the header's length and bytes.
            output.writeMessage(1, getHeader());
        }
        if (index != 0) {
            // Tag 16 is field 2 with wire type 0; index 7 is written as 10 07 in hex, two bytes.
            output.writeInt32(2, index);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The total kept in memoizedSerializedSize is reused whenever it is not -1. Setters here do not reset it.
        if (size != -1) return size;

        size = 0;
        if (header != null) {
            // Tag byte plus length prefix plus the header's own size: a 4-byte header costs 1 + 1
            // + 4 = 6.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getHeader());
        }
        if (index != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, index);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ChunkHeader parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }



    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // The protobuf-lite runtime calls this by MethodToInvoke; unhandled values throw
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChunkHeader();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChunkHeader.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ChunkHeader other = (ChunkHeader) arg1;
                // Only null marks the nested header absent to the visitor.
                header = visitor.visitMessage(header, other.header);
                // A nonzero index counts as present when the visitor chooses between the two
                // values.
                index = visitor.visitInt(index != 0, index,
                        other.index != 0, other.index);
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
                            case 0:
                                done = true;
                                break;
                            default:
                                // Unknown tags are handed to input.skipField(). The loop ends when it
                                // returns false or at tag 0.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            case 10: {
                                // A second field-1 record is merged onto a builder made from the
                                // header already read, so fields only in the first record survive.
                                Header.Builder subBuilder = null;
                                if (header != null) {
                                    subBuilder = header.toBuilder();
                                }
                                header =
                                        input.readMessage(Header.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(header);
                                    // buildPartial() returns the merge without the initialization
                                    // check.
                                    header = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 16 is field 2, varint; the last index read wins.
                            case 16: {
                                index = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // dynamicMethod() declares no checked exceptions, so parse errors are
                        // wrapped, with the partial message attached by
                        // setUnfinishedMessage(this).
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(exception.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
            }
            // Also reached by fall-through after parsing; the parsed values remain in this
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation guarded by the volatile PARSER, so only one parser is
                // assigned under the class lock.
                if (PARSER == null) {
                    synchronized (ChunkHeader.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChunkHeader>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final ChunkHeader DEFAULT_INSTANCE;
    static {
        ChunkHeader defaultInstance = new ChunkHeader();
        // Assigned before makeImmutable() runs, so any read of DEFAULT_INSTANCE during that call
        // sees the instance, not null.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ChunkHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChunkHeader> PARSER;

    public static ChunkHeader.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ChunkHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChunkHeader, ChunkHeader.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ChunkHeader.Builder setIndex(int value) {
            // Each setter calls copyOnWrite() first, so a message already returned by build()
            // keeps its values.
            copyOnWrite();
            ((ChunkHeader) this.instance).setIndex(value);
            return this;
        }

        public ChunkHeader.Builder setHeader(Header value) {
            copyOnWrite();
            ((ChunkHeader) this.instance).setHeader(value);
            return this;
        }
    }
}
