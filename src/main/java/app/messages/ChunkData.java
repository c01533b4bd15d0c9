/*
 * Holds a protobuf-lite message with an int32 in field 1 (size) and a byte string in field 2
 * (payload), plus a shared immutable default instance, a lazily made parser and a Builder. Values
 * are set only through Builder, whose setters call copyOnWrite() and then the private setters on
 * the builder's own instance; readers use the public getters. writeTo() and getSerializedSize()
 * write or count a field only when it differs from its zero value, so a message with size 0 and an
 * empty payload encodes to no bytes. parseFrom() and parser() reach the MERGE_FROM_STREAM branch
 * of dynamicMethod(), which fills a new instance tag by tag.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ChunkData extends com.google.protobuf.GeneratedMessageLite<ChunkData, ChunkData.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ChunkData() {
        // Starting at the shared ByteString.EMPTY keeps payload non-null, so getPayload() and the
        // isEmpty() tests in writeTo() and getSerializedSize() never meet null.
        payload = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Field 1. Zero counts as absent: it is neither written nor counted, and a parsed message
     * without field 1 reads back as 0.
     */
    private int size;
    private com.google.protobuf.ByteString payload;

    public com.google.protobuf.ByteString getPayload() {
        return payload;
    }

    private void setPayload(com.google.protobuf.ByteString value) {
        // Throws NullPointerException for a null value.
        value.getClass();
        this.payload = value;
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
        // The order and conditions must match getSerializedSize(), or the computed total and the bytes written
        // differ.
        if (size != 0) {
            // Tag byte 8, then the value as a varint; size 300 is written as 08 AC 02 in hex,
            // three bytes.
            output.writeInt32(1, size);
        }
        if (!payload.isEmpty()) {
            // Tag byte 18, a varint length, then the bytes; a 5-byte payload takes 1 + 1 + 5 = 7
            // bytes.
            output.writeBytes(2, payload);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize caches the total, with -1 meaning not yet computed. Nothing here clears it after a
        // setter runs.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (this.size != 0) {
            // A negative size is sign-extended to a 10-byte varint, so the field costs 11 bytes;
            // size 300 costs 3.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, this.size);
        }
        if (!payload.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, payload);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ChunkData parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Builds a new instance from DEFAULT_INSTANCE and merges data into it; malformed bytes
        // raise InvalidProtocolBufferException.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }



    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // The protobuf-lite runtime calls this with a MethodToInvoke to create instances and
        // builders, merge, parse and fetch the parser; any other value reaches the
        // UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChunkData();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChunkData.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ChunkData other = (ChunkData) arg1;
                // The visitor chooses between this value and other's from the two presence flags;
                // a nonzero size counts as present.
                size = visitor.visitInt(size != 0, size,
                        other.size != 0, other.size);
                // Presence of payload is a reference test against the constructor's initial value,
                // not an emptiness test like the one in writeTo().
                payload = visitor.visitByteString(
                        payload != com.google.protobuf.ByteString.EMPTY,
                        payload,
                        other.payload != com.google.protobuf.ByteString.EMPTY,
                        other.payload);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeVisitor =
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                // Loops until readTag() gives 0 at the end of input, or skipField() returns false
                // for an unknown tag.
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
                            // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint); a
                            // repeated field 1 overwrites, so the last value wins.
                            case 8: {
                                size = input.readInt32();
                                break;
                            }
                            // Tag 18 is field 2 with wire type 2 (length-delimited); a later
                            // occurrence replaces the earlier payload.
                            case 18: {
                                payload = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // dynamicMethod() declares no checked exceptions, so the error is wrapped;
                        // setUnfinishedMessage(this) attaches the fields read so far.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException exception) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message first, so the wrapper holds one exception type in both cases.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(exception.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
            }
            case GET_DEFAULT_INSTANCE: {
                // Also reached by the fall-through from MERGE_FROM_STREAM; the parsed values stay
                // in this instance, not in the returned object.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: because PARSER is volatile, the unlocked first check
                // sees only a fully built parser, and the lock keeps two threads from each making
                // one.
                if (PARSER == null) {
                    synchronized (ChunkData.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChunkData>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final ChunkData DEFAULT_INSTANCE;
    static {
        ChunkData defaultInstance = new ChunkData();
        // Assigning before makeImmutable() runs means code reached from makeImmutable() already sees DEFAULT_INSTANCE set.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ChunkData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChunkData> PARSER;

    public static ChunkData.Builder newBuilder() {
        // toBuilder() on the default instance gives a Builder whose fields start at 0 and an empty
        // payload.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ChunkData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChunkData, ChunkData.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ChunkData.Builder setPayload(com.google.protobuf.ByteString value) {
            // copyOnWrite() must run before this.instance is written, and new setters follow the same order.
            copyOnWrite();
            ((ChunkData) this.instance).setPayload(value);
            return this;
        }

        public ChunkData.Builder setSize(int value) {
            copyOnWrite();
            ((ChunkData) this.instance).setSize(value);
            return this;
        }
    }
}
