/*
 * Holds a protobuf-lite message with an int32 in field 1 (size), a byte string in field 2
 * (payload) and a nested ChunkData in field 3 (meta), with a shared immutable default instance, a
 * lazily made parser and a Builder. Builder setters copy the instance when needed and call the
 * private setters; getMeta() stands in ChunkData's default instance while meta is unset. writeTo()
 * and getSerializedSize() apply the same presence tests in field order: nonzero size, non-empty
 * payload, non-null meta. Parsing through parseFrom() runs the MERGE_FROM_STREAM branch of
 * dynamicMethod(), which reads meta with ChunkData.parser() and merges repeated meta records.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ChunkFrame extends com.google.protobuf.GeneratedMessageLite<ChunkFrame, ChunkFrame.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ChunkFrame() {
        // payload starts at the shared EMPTY and is never null; size starts at 0 and meta at null,
        // both meaning absent.
        this.payload = com.google.protobuf.ByteString.EMPTY;
    }

    private int size;
    private com.google.protobuf.ByteString payload;
    /**
     * Field 3; null means absent. Setting it to ChunkData's default instance still makes it
     * present, so it is written.
     */
    private ChunkData meta;

    public com.google.protobuf.ByteString getPayload() {
        return payload;
    }

    private void setPayload(com.google.protobuf.ByteString value) {
        // Throws NullPointerException for a null value.
        value.getClass();
        this.payload = value;
    }

    public ChunkData getMeta() {
        return meta == null ? ChunkData.getDefaultInstance() : meta;
    }

    private void setMeta(ChunkData value) {
        value.getClass();
        meta = value;
    }

    public int getSize() {
        return size;
    }

    private void setSize(int value) {
        size = value;
    }




    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (size != 0) {
            output.writeInt32(1, size);
        }
        if (!payload.isEmpty()) {
            output.writeBytes(2, payload);
        }
        if (meta != null) {
            // Tag 26, the meta's length, then its bytes. A meta with size 300 and an empty payload
            // serializes to 08 AC 02, so the field is 1A 03 08 AC 02 in hex, five bytes.
            output.writeMessage(3, getMeta());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize keeps the last total, and -1 means none yet. Nothing in this class resets it, so
        // setters do not change a total already stored.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (this.size != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, this.size);
        }
        if (!payload.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, payload);
        }
        if (meta != null) {
            // Adds the tag byte and length prefix to ChunkData.getSerializedSize(), so the meta
            // above costs 1 + 1 + 3 = 5.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getMeta());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ChunkFrame parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }



    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // The protobuf-lite runtime calls this by MethodToInvoke for instances, builders, merging,
        // parsing and the parser; other values throw UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChunkFrame();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChunkFrame.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ChunkFrame other = (ChunkFrame) arg1;
                // Presence for the visitor: nonzero size, and a payload that is not the EMPTY
                // reference set by the constructor.
                size = visitor.visitInt(size != 0, size,
                        other.size != 0, other.size);
                payload = visitor.visitByteString(
                        payload != com.google.protobuf.ByteString.EMPTY,
                        payload,
                        other.payload != com.google.protobuf.ByteString.EMPTY,
                        other.payload);
                // No flag for the nested message; null on either side marks meta absent to the
                // visitor.
                meta = visitor.visitMessage(meta, other.meta);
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
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            // Tag 8 is field 1, varint; the last occurrence wins.
                            case 8: {
                                size = input.readInt32();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited; a later payload replaces an
                            // earlier one.
                            case 18: {
                                payload = input.readBytes();
                                break;
                            }
                            // Tag 26 is field 3, length-delimited, read with ChunkData.parser().
                            case 26: {
                                // With a meta already read, a second field-3 record is merged onto
                                // a builder of the first rather than replacing it: a first record
                                // with size 5 and a second with only a payload give size 5 with
                                // that payload.
                                ChunkData.Builder subBuilder = null;
                                if (meta != null) {
                                    subBuilder = meta.toBuilder();
                                }
                                meta =
                                        input.readMessage(ChunkData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(meta);
                                    // buildPartial() skips the initialization check and returns
                                    // the merged meta.
                                    meta = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Wrapped since dynamicMethod() declares no checked exceptions;
                        // setUnfinishedMessage(this) attaches the partial frame.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(exception.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
            }
            // Reached by fall-through after a merge; the returned DEFAULT_INSTANCE is not the
            // parsed frame, which is this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation; the volatile PARSER makes the unlocked read see a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (ChunkFrame.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChunkFrame>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final ChunkFrame DEFAULT_INSTANCE;
    static {
        ChunkFrame defaultInstance = new ChunkFrame();
        // Set before makeImmutable() so code reached from that call reads a non-null
        // DEFAULT_INSTANCE; newBuilder() and parseFrom() both start from it.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ChunkFrame> PARSER;

    public static ChunkFrame.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChunkFrame, ChunkFrame.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ChunkFrame.Builder setPayload(com.google.protobuf.ByteString value) {
            // copyOnWrite() runs before each write to this.instance, and setters added later keep that order.
            copyOnWrite();
            ((ChunkFrame) this.instance).setPayload(value);
            return this;
        }

        public ChunkFrame.Builder setMeta(ChunkData value) {
            // copyOnWrite() first, so a frame already returned by build() keeps its meta when the
            // builder changes.
            copyOnWrite();
            ((ChunkFrame) this.instance).setMeta(value);
            return this;
        }

        public ChunkFrame.Builder setSize(int value) {
            copyOnWrite();
            ((ChunkFrame) this.instance).setSize(value);
            return this;
        }
    }
}
