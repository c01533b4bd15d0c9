/*
 * Holds a nested PageHeader (field 1) and an int size (field 2) as an immutable protocol buffer
 * lite message, with the header first on the wire, unlike PageRequest. newBuilder() returns a
 * Builder that copies the frozen default instance before any private setter changes it. Both
 * serializers skip a null header and a zero size and keep the same field order, and the computed
 * size is cached. Parsing through parseFrom() or parser() runs MERGE_FROM_STREAM in dynamicMethod,
 * which reads both fields and merges a repeated header into the one already read.
 */
package app.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageResponse extends GeneratedMessageLite<PageResponse, PageResponse.Builder>
        implements MessageLiteOrBuilder {
    private PageResponse() {
    }

    /**
     * Null means unset, though getHeader() returns the default instance in its place.
     */
    private PageHeader header;
    /**
     * Zero is the unset value: it is not written and reads back as 0.
     */
    private int size;

    public static PageResponse getDefaultInstance() {
        return defaultInstance;
    }

    private void setSize(int value) {
        this.size = value;
    }

    private static final PageResponse defaultInstance;

    private void setHeader(PageHeader value) {
        // Fails fast on null, so a null header can only come from never setting it.
        value.getClass();
        this.header = value;
    }

    /**
     * .PageHeader header = 1;
     */
    public PageHeader getHeader() {
        // Never returns null: an unset header reads as the default instance. getSerializedSize() and writeTo() test the
        // raw field, so nothing is written for it.
        PageHeader value =
                this.header;
        return value == null ? PageHeader.getDefaultInstance() : value;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getSerializedSize() {
        // this.memoizedSerializedSize caches the computed size, with -1 meaning not yet computed.
        int f = this.memoizedSerializedSize;
        if (f != -1) return f;

        // Must test the same conditions as writeTo() in the same field order, or the cached size
        // disagrees with the bytes written.
        int size = 0;
        if (this.header != null) {
            // A set header costs one tag byte, a varint length and the header's own size. An empty
            // header therefore still costs 2 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getHeader());
        }
        if (this.size != 0) {
            // The local size shadows the field, hence this.size. For size 2, field 2 adds 2 bytes,
            // and a negative size adds 11 because it is sign-extended to a 10-byte varint.
            size += CodedOutputStream
                    .computeInt32Size(2, this.size);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, getHeader());
        }
        if (this.size != 0) {
            output.writeInt32(2, this.size);
        }
    }

    public static PageResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Uses the inherited static parseFrom with the default instance, which runs the
        // MERGE_FROM_STREAM case.
        return parseFrom(defaultInstance, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Lifecycle hook the library calls by operation, and unhandled operations throw
        // UnsupportedOperationException.
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PageResponse();
            }
            case NEW_BUILDER: {
                return new PageResponse.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PageResponse other = (PageResponse) arg1;
                // Each side's header counts as present when its reference is non-null.
                header = (PageHeader) visitor.visitMessage(
                        header, other.header);
                // Size presence is nonzero on each side.
                size = visitor.visitInt(
                        size != 0, size,
                        other.size != 0, other.size);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Ends on tag 0 at end of input, or when skipField() returns false for an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited. An earlier header is turned
                            // into a builder and the new one merged in, so its fields survive
                            // unless the new message sets them.
                            case 10: {
                                PageHeader.Builder builder = null;
                                if (header != null) {
                                    builder = (PageHeader.Builder) header.toBuilder();
                                }
                                header = input.readMessage(PageHeader.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(header);
                                    header = builder.buildPartial();
                                }

                                break;
                            }
                            // Tag 16 is field 2 as a varint, and the last occurrence wins.
                            case 16: {
                                size = input.readInt32();

                                break;
                            }
                            default: {
                                // Fields with other tags are skipped and not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached before the exception leaves this
                        // hook unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An IOException becomes InvalidProtocolBufferException with the same
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field builds the parser once and publishes
                // it safely to other threads.
                if (PARSER == null) {
                    synchronized (PageResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<PageResponse> PARSER;

    public static Parser<PageResponse> parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageResponse, PageResponse.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setSize(int value) {
            // copyOnWrite() copies a shared instance before the setter runs, keeping the default
            // and earlier builds unchanged.
            copyOnWrite();
            ((PageResponse) this.instance).setSize(value);
            return this;
        }

        public Builder setHeader(PageHeader value) {
            copyOnWrite();
            ((PageResponse) this.instance).setHeader(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    static {
        // Created once at class load and frozen, since every Builder and parse starts from it.
        defaultInstance = new PageResponse();
        defaultInstance.makeImmutable();
    }

}
