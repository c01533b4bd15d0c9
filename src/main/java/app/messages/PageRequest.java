/*
 * Holds an int size (field 1), a nested PageHeader (field 2) and a byte payload (field 3) as an
 * immutable protocol buffer lite message. New messages come from newBuilder(), whose Builder
 * copies the frozen default instance before the first private setter runs. getSerializedSize() and
 * writeTo() check the same presence rules in the same field order: nonzero size, non-null header,
 * non-empty payload. The size result is cached on the instance. parseFrom() and parser() both lead
 * into dynamicMethod, where MERGE_FROM_STREAM reads the fields back and merges a repeated header
 * into the existing one.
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

public final class PageRequest extends GeneratedMessageLite<PageRequest, PageRequest.Builder>
        implements MessageLiteOrBuilder {
    private PageRequest() {
        // Payload starts as ByteString.EMPTY instead of null because the serializers call
        // isEmpty() on it without a null check.
        payload_ = ByteString.EMPTY;
    }

    private ByteString payload_;
    /**
     * Null marks the header as unset. getHeader() never exposes that, so presence checks must read
     * this field directly.
     */
    private PageHeader header;
    private int size;

    public static PageRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * value.getClass() throws NullPointerException on null before payload_ changes. getSerializedSize() and writeTo()
     * call isEmpty() on payload_ without a null check, so it must never hold null.
     */
    private void setPayload(ByteString value) {
        value.getClass();
        this.payload_ = value;
    }

    private static final PageRequest defaultInstance;

    private void setHeader(PageHeader value) {
        // Throws NullPointerException on null, which stops a caller from clearing the header
        // through the builder.
        value.getClass();
        this.header = value;
    }

    private void setSize(int value) {
        this.size = value;
    }

    /**
     * .PageHeader header = 2;
     */
    public PageHeader getHeader() {
        // Never returns null: an unset header reads as the default instance. getSerializedSize() and writeTo() test the
        // raw field instead, so that default is never written.
        PageHeader value =
                this.header;
        return value == null ? PageHeader.getDefaultInstance() : value;
    }

    /**
     * bytes payload = 3;
     */
    public ByteString getPayload() {
        return payload_;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getSerializedSize() {
        // this.memoizedSerializedSize caches the computed size, with -1 meaning not yet computed; later calls return
        // the cached value.
        int f = this.memoizedSerializedSize;
        if (f != -1) return f;

        // Must test the same conditions as writeTo() in the same order, or the cached size disagrees
        // with the bytes writeTo() writes.
        int size = 0;
        // The local size shadows the field, so this.size names the field. For size 1000, field 1
        // adds 3 bytes: a tag byte and a two-byte varint.
        if (this.size != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, this.size);
        }
        if (this.header != null) {
            // Length-delimited: one tag byte, a varint holding the header's own size, then the
            // header bytes.
            size += CodedOutputStream
                    .computeMessageSize(2, getHeader());
        }
        if (!this.payload_.isEmpty()) {
            // A 10-byte payload takes 1 tag byte + 1 length byte + 10 = 12 bytes. Payloads of 128
            // bytes or more need a second length byte.
            size += CodedOutputStream
                    .computeBytesSize(3, this.payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.size != 0) {
            output.writeInt32(1, this.size);
        }
        if (this.header != null) {
            output.writeMessage(2, getHeader());
        }
        if (!this.payload_.isEmpty()) {
            output.writeBytes(3, this.payload_);
        }
    }

    public static PageRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Goes through the inherited static parseFrom with the default instance as prototype,
        // which ends up in MERGE_FROM_STREAM.
        return parseFrom(defaultInstance, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Entry point the library uses for each lifecycle step. Anything without a case throws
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
                return new PageRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PageRequest other = (PageRequest) arg1;
                // Presence for the int is nonzero on each side, matching the serializers.
                size = visitor.visitInt(
                        size != 0, size,
                        other.size != 0, other.size);
                // The header counts as present by a non-null reference on each side.
                header = (PageHeader) visitor.visitMessage(
                        header, other.header);
                // Payload presence is judged by reference to ByteString.EMPTY, not by isEmpty(),
                // so a separately made empty ByteString still counts as set.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY,
                        payload_, other.payload_ != ByteString.EMPTY,
                        other.payload_);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Stops on tag 0 at end of input, or when skipField() returns false on an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 = field 1 << 3 | wire type 0 (varint). The last occurrence
                            // wins.
                            case 8: {
                                size = input.readInt32();
                                break;
                            }
                            // Tag 18 = field 2, length-delimited. A second header in the stream is
                            // merged into a builder copy of the first, so earlier fields persist
                            // unless the new one sets them.
                            case 18: {
                                PageHeader.Builder builder = null;
                                if (this.header != null) {
                                    builder = (PageHeader.Builder) this.header.toBuilder();
                                }
                                this.header = input.readMessage(PageHeader.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.header);
                                    this.header = builder.buildPartial();
                                }
                                break;
                            }
                            // Tag 26 = field 3, length-delimited, replacing any earlier payload.
                            case 26: {
                                payload_ = input.readBytes();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and discarded.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The message parsed so far is attached to the exception before it is
                        // rethrown unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are rewrapped as InvalidProtocolBufferException so callers
                        // see one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            }
            case GET_PARSER: {
                // Lazy double-checked init on a volatile field yields exactly one parser per
                // class.
                if (PARSER == null) {
                    synchronized (PageRequest.class) {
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

    private static volatile Parser<PageRequest> PARSER;

    public static Parser<PageRequest> parser() {
        // getParserForType() reaches the GET_PARSER case above.
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setPayload(ByteString value) {
            // copyOnWrite() copies a shared instance first, so earlier build() results and the
            // default stay unchanged.
            copyOnWrite();
            ((PageRequest) this.instance).setPayload(value);
            return this;
        }

        public Builder setHeader(PageHeader value) {
            copyOnWrite();
            ((PageRequest) this.instance).setHeader(value);
            return this;
        }

        public Builder setSize(int value) {
            copyOnWrite();
            ((PageRequest) this.instance).setSize(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    static {
        // Runs once at class load and freezes the default that every Builder and parse starts
        // from.
        defaultInstance = new PageRequest();
        defaultInstance.makeImmutable();
    }

}
