/*
 * Holds an int size (field 1), a nested PageMeta (field 2) and a byte payload (field 3) as an
 * immutable protocol buffer lite message. Builders start from the frozen default instance and call
 * copyOnWrite() before each private setter, so messages already built keep their values.
 * Serialization writes a field only when it is set: a nonzero size, a non-null meta or a non-empty
 * payload. It caches the computed size. Parsing in MERGE_FROM_STREAM reads the same three fields
 * back and merges a repeated meta into the one already held.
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

public final class PageData extends GeneratedMessageLite<PageData, PageData.Builder>
        implements MessageLiteOrBuilder {
    private PageData() {
        // Starting at ByteString.EMPTY instead of null keeps the isEmpty() calls in
        // getSerializedSize() and writeTo() working on a fresh instance.
        payload_ = ByteString.EMPTY;
    }

    private ByteString payload_;
    /**
     * Null means unset, and getMeta() hides this by returning the default, so only the raw field
     * tells set from unset.
     */
    private PageMeta meta;
    private int size;

    /**
     * value.getClass() throws NullPointerException on null before payload_ changes. getSerializedSize() and writeTo()
     * call isEmpty() on payload_ with no null check, so it must never hold null.
     */
    private void setPayload(ByteString value) {
        value.getClass();
        this.payload_ = value;
    }

    private void setMeta(PageMeta value) {
        // Rejects null like setPayload does, because a stored null would read as unset.
        value.getClass();
        this.meta = value;
    }

    private static final PageData defaultInstance;


    private void setSize(int value) {
        this.size = value;
    }

    /**
     * <code>bytes payload = 3;</code>
     */
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * <code>.PageMeta meta = 2;</code>
     */
    public PageMeta getMeta() {
        // Never returns null: unset meta reads as the default instance, while getSerializedSize() and writeTo() test the
        // raw field and write nothing for it.
        PageMeta value =
                meta;
        return value == null ? PageMeta.getDefaultInstance() : value;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getSerializedSize() {
        // this.memoizedSerializedSize caches the computed size, with -1 meaning not yet computed; later calls reuse it.
        int f = this.memoizedSerializedSize;
        if (f != -1) return f;

        // Must test the same conditions as writeTo() in the same order, or the cached size disagrees
        // with the bytes writeTo() writes.
        int size = 0;
        // The local size shadows the field, so this.size is needed to read the field. For size 7,
        // field 1 adds 2 bytes: the tag and a one-byte varint.
        if (this.size != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, this.size);
        }
        if (meta != null) {
            // A nested message is length-prefixed: its own serialized size plus a length varint
            // and a one-byte tag.
            size += CodedOutputStream
                    .computeMessageSize(2, getMeta());
        }
        if (!payload_.isEmpty()) {
            // Field 3 costs the tag, a varint length and the bytes, so a 200-byte payload takes 1
            // + 2 + 200 = 203 bytes.
            size += CodedOutputStream
                    .computeBytesSize(3, payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.size != 0) {
            output.writeInt32(1, this.size);
        }
        if (meta != null) {
            output.writeMessage(2, getMeta());
        }
        if (!payload_.isEmpty()) {
            output.writeBytes(3, payload_);
        }
    }

    public static PageData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Delegates to the inherited static parseFrom with the default instance, which drives the
        // MERGE_FROM_STREAM case below.
        return parseFrom(defaultInstance, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The library selects each lifecycle step through this switch, and unlisted operations
        // throw UnsupportedOperationException.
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
                return new PageData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PageData other = (PageData) arg1;
                size = visitor.visitInt(
                        size != 0, size,
                        other.size != 0, other.size);
                // The nested message counts as present when its reference on that side is
                // non-null.
                meta = (PageMeta) visitor.visitMessage(
                        meta, other.meta);
                // Presence here is judged by reference to ByteString.EMPTY rather than by
                // isEmpty(), so a distinct empty ByteString counts as set.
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
                // Loops until readTag() returns 0 at end of input or skipField() meets an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint, and a later occurrence overwrites an
                            // earlier one.
                            case 8: {
                                size = input.readInt32();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited. When meta is already set, the
                            // new message is merged into a builder copy of the old one, so fields
                            // from an earlier occurrence survive unless the later one sets them.
                            case 18: {
                                PageMeta.Builder builder = null;
                                if (meta != null) {
                                    builder = (PageMeta.Builder) meta.toBuilder();
                                }
                                meta = input.readMessage(PageMeta.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(meta);
                                    meta = builder.buildPartial();
                                }
                                break;
                            }
                            // Tag 26 is field 3, length-delimited, and a later occurrence replaces
                            // the earlier bytes.
                            case 26: {
                                payload_ = input.readBytes();
                                break;
                            }
                            default: {
                                // Unknown fields are read past and not stored.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception, and the
                        // RuntimeException carries it out of this hook.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An IOException is turned into InvalidProtocolBufferException with the
                        // same message, so both failure kinds surface the same way.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            }
            case GET_PARSER: {
                // A volatile field with double-checked locking on the class builds one parser
                // lazily, shared by all threads.
                if (PARSER == null) {
                    synchronized (PageData.class) {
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

    private static volatile Parser<PageData> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PageData, PageData.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setPayload(ByteString value) {
            // Each setter copies a shared instance first through copyOnWrite(), so the default and
            // earlier build() results are unaffected.
            copyOnWrite();
            ((PageData) this.instance).setPayload(value);
            return this;
        }

        public Builder setMeta(PageMeta value) {
            copyOnWrite();
            ((PageData) this.instance).setMeta(value);
            return this;
        }

        public Builder setSize(int value) {
            copyOnWrite();
            ((PageData) this.instance).setSize(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    static {
        // Built once at class load and made immutable, since every Builder and parse starts from
        // it.
        defaultInstance = new PageData();
        defaultInstance.makeImmutable();
    }

}
