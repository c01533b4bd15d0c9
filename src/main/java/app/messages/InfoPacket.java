/*
 * Holds one int32 value as a protobuf-lite message. The value is encoded as field 1 and left off
 * the wire when it is zero. Instances come from the nested builder, which copies the shared
 * immutable default before its first change, or from parsing a ByteString. Sizing and writing are
 * overridden directly. Creation, merging, stream parsing and parser lookup are requested by the
 * GeneratedMessageLite base through dynamicMethod.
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

public final class InfoPacket extends GeneratedMessageLite<InfoPacket, InfoPacket.CountMessageBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked locking there
     * hands other threads a fully constructed parser.
     */
    private static volatile Parser<InfoPacket> parser;
    private static final InfoPacket defaultInstance;
    private int value;

    static {
        // The default instance is frozen before anything uses it. This lets it be shared as the
        // starting point of every builder and as the template the parser copies.
        InfoPacket infoPacket = new InfoPacket();
        defaultInstance = infoPacket;
        infoPacket.makeImmutable();
    }

    private InfoPacket() {
    }

    public static CountMessageBuilder newBuilder() {
        return (CountMessageBuilder) defaultInstance.toBuilder();
    }

    public static InfoPacket parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (InfoPacket) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    /**
     * Private, so a value can only be set through the builder, after copyOnWrite has detached it
     * from the shared default.
     */
    private void setValue(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public int getSerializedSize() {
        // The size is computed once and cached in memoizedSerializedSize, where -1 means not yet
        // measured.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int current = this.value;
        // A zero value costs nothing. A value of 5 costs one tag byte plus one varint byte, giving
        // 2. Any negative value takes a 10-byte varint, giving 11.
        int total = current != 0 ? 0 + CodedOutputStream.computeInt32Size(1, current) : 0;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int current = this.value;
        // Uses the same non-zero test as getSerializedSize, so the cached size always matches the
        // bytes actually written.
        if (current != 0) {
            codedOutputStream.writeInt32(1, current);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InfoPacket();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new CountMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                InfoPacket other = (InfoPacket) arg1;
                int myValue = this.value;
                boolean hasValue = myValue != 0;
                int otherValue = other.value;
                // The visitor chooses between the two values, given whether each is non-zero,
                // which is how proto3 scalars signal presence.
                this.value = visitor.visitInt(hasValue, myValue, otherValue != 0, otherValue);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). A repeated
                            // occurrence overwrites the earlier value.
                            if (tag == 8) {
                                this.value = input.readInt32();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave this method unchecked, carrying the partly filled
                        // message so the caller can see how much was read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while the parser is still unset,
                // and the second check stops two threads from both creating one.
                if (parser == null) {
                    synchronized (InfoPacket.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class CountMessageBuilder
            extends GeneratedMessageLite.Builder<InfoPacket, CountMessageBuilder> implements MessageLiteOrBuilder {
        public CountMessageBuilder setValue(int i) {
            copyOnWrite();
            ((InfoPacket) this.instance).setValue(i);
            return this;
        }

        private CountMessageBuilder() {
            super(InfoPacket.defaultInstance);
        }
    }
}
