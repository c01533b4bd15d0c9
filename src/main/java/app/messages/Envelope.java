/*
 * Holds an int count (field 1), a nested Content (field 2) and a byte string data (field 3), and
 * moves them to and from the protobuf wire format through the lite runtime. Callers build one with
 * newBuilder, which starts from the shared immutable defaultInstance, and the Builder setters copy
 * before they write. decode turns bytes back into an Envelope. The runtime reaches dynamicMethod
 * for new instances, merging, stream parsing and the cached parser. getSerializedSize and writeTo
 * skip the same default-valued fields, so the size they report matches the bytes written, and the
 * size is cached after the first call.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The field setters are private, so outside code changes an Envelope only through Builder or
 * through the runtime's merge and parse paths in dynamicMethod.
 */
public final class Envelope extends
    com.google.protobuf.GeneratedMessageLite<
        Envelope, Envelope.Builder>
    implements
    com.google.protobuf.MessageLiteOrBuilder {
    private Envelope() {
        // data begins as ByteString.EMPTY, not null. getSerializedSize and writeTo call data.isEmpty() directly, and
        // getData hands the field back unchanged.
        data = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Returns a builder seeded from defaultInstance, which has every field unset; setters copy
     * before they write, so defaultInstance itself keeps its empty state.
     */
    public static Envelope.Builder newBuilder() {
        return
            defaultInstance.toBuilder();
    }

    /**
     * Parses the given bytes as a whole Envelope, with defaultInstance as the prototype; malformed
     * input is reported as InvalidProtocolBufferException.
     */
    public static Envelope decode(
        com.google.protobuf.ByteString header
    ) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, header);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            Envelope, Envelope.Builder>
        implements
        com.google.protobuf.MessageLiteOrBuilder {
        //Construct using app.messages.Envelope.newBuilder()
        private Builder() {
            // The builder shares defaultInstance until the first setter, whose copyOnWrite swaps
            // in a mutable copy.
            super(defaultInstance);
        }
        /**
         * <code>bytes data = 3;</code>
         */
        public Envelope.Builder setData(com.google.protobuf.ByteString value) {
            // copyOnWrite must run before instance is changed, so a message already built from
            // this builder is not altered by later setters. A null value reaches Envelope.setData
            // and throws NullPointerException.
            copyOnWrite();
            ((Envelope) instance).setData(value);
            return this;
        }
        /**
         * <code>.app.messages.Content content = 2;</code>
         */
        public Envelope.Builder setContent(Content value) {
            // Same order as setData; a null Content throws NullPointerException inside
            // Envelope.setContent.
            copyOnWrite();
            ((Envelope) instance).setContent(value);
            return this;
        }

        /**
         * Any int is accepted, but 0 is the value getSerializedSize and writeTo leave out, so it
         * cannot be told apart from an unset count after a round trip.
         */
        public Envelope.Builder setCount(int value) {
            copyOnWrite();
            ((Envelope) instance).setCount(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
        // Each case returns at once except MERGE_FROM_STREAM. When its loop ends, control falls
        // through into GET_DEFAULT_INSTANCE, so that case returns defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Envelope.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Envelope other = (Envelope) arg1;
                // A count is treated as present only when nonzero, so 0 on either side counts as
                // absent.
                count = visitor.visitInt(count != 0, count,
                    other.count != 0, other.count);
                content = visitor.visitMessage(
                    content, other.content);
                // VISIT treats data as set when its reference differs from ByteString.EMPTY; contents
                // are not compared.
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
                        // readTag gives 0 at end of input, which case 0 handles. A tag is the
                        // field number shifted left three bits plus the wire type: 8 is field 1 as
                        // varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2) and 26 is field
                        // 3 length-delimited (3<<3|2).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A repeated field 1 simply overwrites the earlier value.
                            case 8: {

                                // count = 1;
                                count = input.readInt32();
                                break;
                            }
                            case 18: {
                                // If content already holds a message, the newly read one is merged
                                // into it through subBuilder instead of replacing it, so two
                                // field-2 records combine their fields.
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                // Content content = 2;
                                if (content != null) {
                                    subBuilder = content.toBuilder();
                                }
                                content = input.readMessage(Content.parser(),
                                    extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(content);
                                    content = (Content) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 26: {

                                // bytes data = 3;
                                data = input.readBytes();
                                break;
                            }
                            default:
                                // Any other tag is passed to input.skipField; when that returns false,
                                // parsing stops.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // wrapped in RuntimeException; setUnfinishedMessage attaches this partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are converted to InvalidProtocolBufferException with
                        // the same message and then wrapped the same way.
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
                // Double-checked locking: the volatile field lets the unlocked first read see a
                // fully built parser, and the second check under the lock keeps a single parser
                // stored.
                if (parser == null) {
                    synchronized (Envelope.class) {
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached only for a MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    private static final Envelope defaultInstance;

    static {
        // Created once at class load and made immutable; newBuilder, decode, IS_INITIALIZED,
        // GET_DEFAULT_INSTANCE and GET_PARSER all use this one shared instance.
        defaultInstance = new Envelope();
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<Envelope> parser;

    /**
     * Field 1; 0 is the default and writeTo never writes it.
     */
    private int count;
    public int getCount(){
        return count;
    }
    private void setCount(int count){
        this.count = count;
    }

    /**
     * Field 2; null means absent. getContent hides this by returning Content's default, but
     * getSerializedSize and writeTo test the field itself, so a set content equal to the default
     * is still written.
     */
    private Content content;
    /**
     * <code>.app.messages.Content content = 2;</code>
     */
    private void setContent(Content value) {
        if (value == null) {
            throw new NullPointerException();
        }
        content = value;
    }
    /**
     * <code>.app.messages.Content content = 2;</code>
     */
    public Content getContent() {
        return content == null ? Content.getDefaultInstance() : content;
    }

    /**
     * Field 3; an empty value is skipped by getSerializedSize and writeTo.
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
        int size = memoizedSerializedSize;
        // -1 means not computed. Later calls return the stored memoizedSerializedSize, so the fields must not change
        // after sizing.
        if (size != -1) return size;

        size = 0;
        // A field adds tag plus value bytes only when it is not at its default. For count 300,
        // computeInt32Size gives 1 tag byte plus 2 varint bytes, 3 in all, and a negative count
        // takes 10 varint bytes plus the tag.
        if (count != 0) {
            size += CodedOutputStream
                .computeInt32Size(1, count);
        }
        if (content != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream
                .computeMessageSize(2, getContent());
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
        // Fields go out in field-number order under the same conditions as getSerializedSize, so
        // the bytes written match the cached size.
        if (count != 0) {
            output.writeInt32(1, count);
        }
        if (content != null) {
            output.writeMessage(2, getContent());
        }
        if (!data.isEmpty()) {
            output.writeBytes(3, data);
        }
    }

}
