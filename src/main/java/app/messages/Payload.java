/*
 * Holds an int count (field 1), a nested PayloadDetail (field 2) and a byte string data (field 3),
 * encoded and decoded in protobuf wire format through the lite runtime. newBuilder starts from the
 * shared immutable defaultInstance, and Builder setters copy before they write; decode parses
 * bytes using the same prototype. dynamicMethod answers the runtime's requests to create, merge,
 * parse and hand out the parser. Size and write rules match field for field, which keeps the
 * memoized size in step with the written bytes.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Payload extends
    com.google.protobuf.GeneratedMessageLite<
        Payload, Payload.Builder>
    implements
    com.google.protobuf.MessageLiteOrBuilder {
    private Payload() {
        // data starts at ByteString.EMPTY rather than null. getData returns the field as is, and getSerializedSize and
        // writeTo call data.isEmpty() with no null test.
        data = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Returns a builder based on the empty defaultInstance; the first setter copies it, so the
     * shared instance stays unchanged.
     */
    public static Payload.Builder newBuilder() {
        return
            defaultInstance.toBuilder();
    }

    /**
     * Parses the whole byte string as a Payload and throws InvalidProtocolBufferException when it
     * is malformed.
     */
    public static Payload decode(
        com.google.protobuf.ByteString header
    ) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, header);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            Payload, Payload.Builder>
        implements
        com.google.protobuf.MessageLiteOrBuilder {
        // Construct using app.messages.Payload.newBuilder()
        private Builder() {
            // Until a setter runs, the builder's instance is defaultInstance itself.
            super(defaultInstance);
        }
        /**
         * <code>bytes data = 3;</code>
         */
        public Payload.Builder setData(com.google.protobuf.ByteString value) {
            // copyOnWrite has to precede the write so that messages built earlier from this
            // builder are unaffected. A null value throws NullPointerException in Payload.setData.
            copyOnWrite();
            ((Payload) instance).setData(value);
            return this;
        }
        /**
         * <code>.app.messages.PayloadDetail detail = 2;</code>
         */
        public Payload.Builder setDetail(PayloadDetail value) {
            // Same copy-then-write order; passing null throws NullPointerException in
            // Payload.setDetail.
            copyOnWrite();
            ((Payload) instance).setDetail(value);
            return this;
        }

        /**
         * No range check; a count of 0 is indistinguishable from unset once encoded, because it is
         * not written.
         */
        public Payload.Builder setCount(int value) {
            copyOnWrite();
            ((Payload) instance).setCount(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
        // Every case returns directly except MERGE_FROM_STREAM, which, once its loop stops, falls
        // through to GET_DEFAULT_INSTANCE and returns defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Payload();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Payload.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Payload other = (Payload) arg1;
                // count is present only when nonzero, on both this and other.
                count = visitor.visitInt(count != 0, count,
                    other.count != 0, other.count);
                detail = visitor.visitMessage(
                    detail, other.detail);
                // VISIT decides whether data is set by comparing its reference with ByteString.EMPTY,
                // not by its contents.
                data = visitor.visitByteString(data != com.google.protobuf.ByteString.EMPTY, data,
                    other.data != com.google.protobuf.ByteString.EMPTY, other.data);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor merged = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number << 3 | wire type: 8 is count as varint, 18 is
                        // detail length-delimited and 26 is data length-delimited. readTag yields
                        // 0 at end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // count = 1; a later occurrence replaces the earlier one.
                            case 8: {
                                count = input.readInt32();
                                break;
                            }
                            case 18: {
                                // An already present detail is turned into a builder and the new
                                // record merged into it, so repeated field-2 records accumulate
                                // rather than overwrite.
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                // PayloadDetail detail = 2;
                                if (detail != null) {
                                    subBuilder = detail.toBuilder();
                                }
                                detail = input.readMessage(PayloadDetail.parser(),
                                    extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(detail);
                                    detail = (PayloadDetail) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 26: {

                                // bytes data = 3;
                                data = input.readBytes();
                                break;
                            }

                            default:
                                // Unrecognised tags are handed to input.skipField; a false result ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod throws no checked exceptions; the partly
                        // parsed message goes along through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain IOExceptions are rewrapped as InvalidProtocolBufferException
                        // carrying the same message.
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field keeps one parser instance and lets
                // later calls skip the lock.
                if (parser == null) {
                    synchronized (Payload.class) {
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        // Only reached for a MethodToInvoke with no case in the switch.
        throw new UnsupportedOperationException();
    }


    private static final Payload defaultInstance;

    static {
        // Built at class load and made immutable before any builder or parser can use it as a
        // prototype.
        defaultInstance = new Payload();
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<Payload> parser;

    /**
     * Field 1; writeTo skips it at 0.
     */
    private int count;
    public int getCount(){
        return count;
    }
    private void setCount(int count){
        this.count = count;
    }

    /**
     * Field 2; null means absent, while getDetail returns PayloadDetail's default so callers never
     * get null.
     */
    private PayloadDetail detail;
    /**
     * <code>.app.messages.PayloadDetail detail = 2;</code>
     */
    private void setDetail(PayloadDetail value) {
        if (value == null) {
            throw new NullPointerException();
        }
        detail = value;
    }
    /**
     * <code>.app.messages.PayloadDetail detail = 2;</code>
     */
    public PayloadDetail getDetail() {
        return detail == null ? PayloadDetail.getDefaultInstance() : detail;
    }

    /**
     * Field 3; never null, since the constructor sets it and setData rejects null.
     */
    private com.google.protobuf.ByteString data;
    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    public com.google.protobuf.ByteString getData() {
        return data;
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until computed; after that the stored value is returned,
        // so fields must not change once the size has been taken.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: count 1 adds 2 bytes (1 tag byte, 1 value byte); a 4-byte data adds 1 tag byte,
        // 1 length byte and 4 content bytes, 6 in all.
        if (count != 0) {
            size += CodedOutputStream
                .computeInt32Size(1, count);
        }
        // Presence is judged on the field, not getDetail, so an unset detail adds nothing.
        if (detail != null) {
            size += CodedOutputStream
                .computeMessageSize(2, getDetail());
        }
        if (!data.isEmpty()) {
            size += CodedOutputStream
                .computeBytesSize(3, data);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Writes in field order using the same tests as getSerializedSize, keeping the byte count
        // equal to the cached size.
        if (count != 0) {
            output.writeInt32(1, count);
        }
        if (detail != null) {
            output.writeMessage(2, getDetail());
        }
        if (!data.isEmpty()) {
            output.writeBytes(3, data);
        }
    }

}
