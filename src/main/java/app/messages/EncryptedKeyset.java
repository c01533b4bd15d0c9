/*
 * Carries a version number, a nested KeyMetadata and the encrypted key bytes, and maps them to and
 * from the protobuf wire format through GeneratedMessageLite. Callers build one with newBuilder
 * and the builder's setters, which call the private setters after copyOnWrite. They read one with
 * parseFrom, which drives the MERGE_FROM_STREAM case of dynamicMethod. An unset KeyMetadata stays
 * null internally: the getter substitutes the default instance, while getSerializedSize and
 * writeTo skip the field. A zero version and empty key bytes are likewise left out of the output.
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

public final class EncryptedKeyset extends GeneratedMessageLite<EncryptedKeyset, EncryptedKeyset.EncryptedKeysetBuilder> implements MessageLiteOrBuilder {
    private static final EncryptedKeyset defaultInstance;
    private static volatile Parser<EncryptedKeyset> parser;
    /**
     * Starts as ByteString.EMPTY rather than null, so the isEmpty checks below need no null guard.
     */
    private ByteString encryptedKey_ = ByteString.EMPTY;
    /**
     * Null means the field is unset. This differs from a set but empty KeyMetadata, which is still
     * written.
     */
    private KeyMetadata keyInfo_;
    private int version_;

    static {
        EncryptedKeyset encryptedKeyset = new EncryptedKeyset();
        defaultInstance = encryptedKeyset;
        encryptedKeyset.makeImmutable();
    }

    private EncryptedKeyset() {
    }

    public static EncryptedKeysetBuilder newBuilder() {
        // toBuilder on the default instance yields a fresh builder, which is cast to this type's
        // builder.
        return (EncryptedKeysetBuilder) defaultInstance.toBuilder();
    }

    public static EncryptedKeyset parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parse errors surface as InvalidProtocolBufferException; fields this message does not
        // read are skipped.
        return (EncryptedKeyset) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    private void setEncryptedKey(ByteString value) {
        // Calling getClass on null throws NullPointerException, so a null value is never stored.
        value.getClass();
        this.encryptedKey_ = value;
    }

    private void setKeyInfo(KeyMetadata value) {
        value.getClass();
        this.keyInfo_ = value;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    public ByteString getEncryptedKey() {
        return this.encryptedKey_;
    }

    public KeyMetadata getKeyInfo() {
        KeyMetadata keyMetadata = this.keyInfo_;
        // An unset field reads as the shared KeyMetadata default rather than null, but reading
        // does not set the field.
        return keyMetadata == null ? KeyMetadata.getDefaultInstance() : keyMetadata;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EncryptedKeyset();
            case NEW_BUILDER:
                return new EncryptedKeysetBuilder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EncryptedKeyset other = (EncryptedKeyset) arg1;
                int version = this.version_;
                // The version counts as present only when it is non-zero; the visitor decides the
                // result from these flags.
                boolean hasVersion = true;
                if (version == 0) {
                    hasVersion = false;
                }
                int otherVersion = other.version_;
                this.version_ = visitor.visitInt(hasVersion, version, otherVersion != 0, otherVersion);
                this.keyInfo_ = (KeyMetadata) visitor.visitMessage(this.keyInfo_, other.keyInfo_);
                // The key counts as present whenever it is not the ByteString.EMPTY instance
                // itself.
                this.encryptedKey_ = visitor.visitByteString(this.encryptedKey_ != ByteString.EMPTY, this.encryptedKey_, other.encryptedKey_ != ByteString.EMPTY, other.encryptedKey_);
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
                                // Tag 8 is field 1 as a varint (version). Tag 18 is field 2,
                                // length-delimited (KeyMetadata). Tag 26 is field 3,
                                // length-delimited (key bytes).
                                if (tag == 8) {
                                    this.version_ = input.readInt32();
                                    continue;
                                } else if (tag == 18) {
                                    // A second occurrence of field 2 is merged into the
                                    // KeyMetadata already held rather than replacing it. The old
                                    // value becomes a builder, the new one is merged in, and
                                    // buildPartial returns the result without an initialization
                                    // check.
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.keyInfo_ != null) {
                                        subBuilder = (GeneratedMessageLite.Builder) this.keyInfo_.toBuilder();
                                    }
                                    this.keyInfo_ = (KeyMetadata) input.readMessage(KeyMetadata.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((KeyMetadata) this.keyInfo_);
                                        this.keyInfo_ = (KeyMetadata) subBuilder.buildPartial();
                                    }
                                    continue;
                                } else if (tag == 26) {
                                    // A repeated field 3 replaces the earlier bytes; the two
                                    // values are not joined.
                                    this.encryptedKey_ = input.readBytes();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message travels with the error; an IOException is
                            // converted to InvalidProtocolBufferException below first.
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
                // Created lazily, once. The second check under the class lock stops racing threads
                // from building two parsers, and the volatile field publishes the result.
                if (parser == null) {
                    synchronized (EncryptedKeyset.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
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
        // Example: version 1, a KeyMetadata with a 10-byte body and a 32-byte key give 2 + 12 + 34
        // = 48 bytes. A negative version costs 11 bytes, because int32 is sign-extended to a
        // 10-byte varint.
        if (version != 0) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, version);
        }
        if (this.keyInfo_ != null) {
            // Because keyInfo_ is non-null here, getKeyInfo returns the stored instance, not the
            // default.
            size2 += CodedOutputStream.computeMessageSize(2, getKeyInfo());
        }
        if (!this.encryptedKey_.isEmpty()) {
            size2 += CodedOutputStream.computeBytesSize(3, this.encryptedKey_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int version = this.version_;
        // Written in field order 1, 2, 3 under the same conditions as getSerializedSize, so the
        // cached size matches the bytes produced.
        if (version != 0) {
            output.writeInt32(1, version);
        }
        if (this.keyInfo_ != null) {
            output.writeMessage(2, getKeyInfo());
        }
        if (!this.encryptedKey_.isEmpty()) {
            output.writeBytes(3, this.encryptedKey_);
        }
    }

    public static final class EncryptedKeysetBuilder extends GeneratedMessageLite.Builder<EncryptedKeyset, EncryptedKeysetBuilder> implements MessageLiteOrBuilder {
        public EncryptedKeysetBuilder setEncryptedKey(ByteString value) {
            // Copies the instance first if build() has already handed it out, so setting a field
            // never alters a message that was returned earlier.
            copyOnWrite();
            ((EncryptedKeyset) this.instance).setEncryptedKey(value);
            return this;
        }

        public EncryptedKeysetBuilder setKeyInfo(KeyMetadata value) {
            copyOnWrite();
            ((EncryptedKeyset) this.instance).setKeyInfo(value);
            return this;
        }

        public EncryptedKeysetBuilder setVersion(int value) {
            copyOnWrite();
            ((EncryptedKeyset) this.instance).setVersion(value);
            return this;
        }

        private EncryptedKeysetBuilder() {
            // Private, so instances come only from newBuilder or the NEW_BUILDER case.
            super(EncryptedKeyset.defaultInstance);
        }
    }
}
