/*
 * Pairs a version number with a nested KeyInfo and converts the pair to and from the protobuf wire
 * format through GeneratedMessageLite. Messages are assembled with newBuilder and its two setters,
 * which reach the private setters only after copyOnWrite. They are decoded with parseFrom, which
 * runs the MERGE_FROM_STREAM case of dynamicMethod. A null info_ means the field is unset: getInfo
 * then returns KeyInfo's default instance, and both the size code and the output code leave out
 * field 2. A zero version is also left out.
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

public final class KeyEnvelope extends GeneratedMessageLite<KeyEnvelope, KeyEnvelope.KeyEnvelopeBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared immutable empty message, which also serves as the template for builders and the
     * parser.
     */
    private static final KeyEnvelope defaultInstance;
    private static volatile Parser<KeyEnvelope> parser;
    /**
     * Null when unset; this is how serialisation tells an unset field from an empty KeyInfo.
     */
    private KeyInfo info_;
    private int version_;

    static {
        KeyEnvelope keyEnvelope = new KeyEnvelope();
        defaultInstance = keyEnvelope;
        keyEnvelope.makeImmutable();
    }

    private KeyEnvelope() {
    }

    public static KeyEnvelopeBuilder newBuilder() {
        return (KeyEnvelopeBuilder) defaultInstance.toBuilder();
    }

    public static KeyEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decoding failures are reported as InvalidProtocolBufferException, and unknown fields are
        // dropped.
        return (KeyEnvelope) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    private void setInfo(KeyInfo info) {
        // Rejects null with a NullPointerException, so this setter cannot clear the field.
        info.getClass();
        this.info_ = info;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    public KeyInfo getInfo() {
        KeyInfo keyInfo = this.info_;
        // Never returns null. An unset field reads as KeyInfo's default but remains unset.
        return keyInfo == null ? KeyInfo.getDefaultInstance() : keyInfo;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyEnvelope();
            case NEW_BUILDER:
                return new KeyEnvelopeBuilder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                KeyEnvelope other = (KeyEnvelope) arg1;
                int version = this.version_;
                // Presence means non-zero. With the merge visitor, a zero version in other keeps
                // this message's version.
                boolean hasVersion = true;
                if (version == 0) {
                    hasVersion = false;
                }
                int otherVersion = other.version_;
                this.version_ = visitor.visitInt(hasVersion, version, otherVersion != 0, otherVersion);
                // Both nested messages are passed to the visitor whole. During a merge where both
                // are set, the two KeyInfo values are combined.
                this.info_ = (KeyInfo) visitor.visitMessage(this.info_, other.info_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until the end tag (0) or a field that cannot be skipped.
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 as a varint (version), and tag 18 is field 2,
                                // length-delimited (KeyInfo). A later version value overwrites an
                                // earlier one.
                                if (tag == 8) {
                                    this.version_ = input.readInt32();
                                    continue;
                                } else if (tag == 18) {
                                    // When field 2 appears again, the new KeyInfo is merged into
                                    // the one already held rather than replacing it. buildPartial
                                    // skips the initialization check.
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.info_ != null) {
                                        subBuilder = (GeneratedMessageLite.Builder) this.info_.toBuilder();
                                    }
                                    this.info_ = (KeyInfo) input.readMessage(KeyInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((KeyInfo) this.info_);
                                        this.info_ = (KeyInfo) subBuilder.buildPartial();
                                    }
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message is attached to the error; an IOException
                            // is wrapped as InvalidProtocolBufferException first.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation: the check inside the class lock stops a second
                // parser from being built when two threads race.
                if (parser == null) {
                    synchronized (KeyEnvelope.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge or a default-instance request.
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int version = this.version_;
        // Example: version 2 and a KeyInfo with a 20-byte body give 2 + (1 + 1 + 20) = 24 bytes. A
        // message with every field at its default is 0 bytes.
        if (version != 0) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, version);
        }
        if (this.info_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getInfo());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int version = this.version_;
        // Uses the same conditions as getSerializedSize, so the cached size equals the bytes
        // written here.
        if (version != 0) {
            output.writeInt32(1, version);
        }
        if (this.info_ != null) {
            output.writeMessage(2, getInfo());
        }
    }

    public static final class KeyEnvelopeBuilder extends GeneratedMessageLite.Builder<KeyEnvelope, KeyEnvelopeBuilder> implements MessageLiteOrBuilder {
        public KeyEnvelopeBuilder setInfo(KeyInfo value) {
            // Copies the instance first if it was already built, so setting a field never alters a
            // message that build() returned.
            copyOnWrite();
            ((KeyEnvelope) this.instance).setInfo(value);
            return this;
        }

        public KeyEnvelopeBuilder setVersion(int value) {
            copyOnWrite();
            ((KeyEnvelope) this.instance).setVersion(value);
            return this;
        }

        private KeyEnvelopeBuilder() {
            super(KeyEnvelope.defaultInstance);
        }
    }
}
