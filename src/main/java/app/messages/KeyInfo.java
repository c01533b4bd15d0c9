/*
 * Holds a label string and a nested message of type Label, and converts them to and from the
 * protobuf wire format through GeneratedMessageLite. Instances come from parseFrom, from the
 * parser that KeyEnvelope uses for its nested field, or as the shared default. The builder defines
 * no setters. Parsing runs the MERGE_FROM_STREAM case of dynamicMethod. An unset payload_ stays
 * null: getPayload hides this behind Label's default, while getSerializedSize and writeTo leave
 * the field out.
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

public final class KeyInfo extends GeneratedMessageLite<KeyInfo, KeyInfo.KeyInfoBuilder> implements MessageLiteOrBuilder {
    private static final KeyInfo defaultInstance;
    private static volatile Parser<KeyInfo> parser;
    /**
     * Starts as "" so the isEmpty checks need no null guard; an empty label is not encoded.
     */
    private String label_ = "";
    /**
     * Null when the field was not present on the wire.
     */
    private Label payload_;

    static {
        KeyInfo keyInfo = new KeyInfo();
        defaultInstance = keyInfo;
        keyInfo.makeImmutable();
    }

    private KeyInfo() {
    }

    public static KeyInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static KeyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeyInfo) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public static Parser<KeyInfo> parser() {
        // Delegates to the default instance, so every call gets the same lazily built parser.
        return defaultInstance.getParserForType();
    }

    public Label getPayload() {
        Label label = this.payload_;
        // Returns Label's shared default when unset; the field itself stays null.
        return label == null ? Label.getDefaultInstance() : label;
    }

    public String getLabel() {
        return this.label_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyInfo();
            case NEW_BUILDER:
                return new KeyInfoBuilder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                KeyInfo other = (KeyInfo) arg1;
                // The label counts as present when non-empty and the payload when non-null; the
                // visitor decides each result from these flags.
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, true ^ other.label_.isEmpty(), other.label_);
                this.payload_ = (Label) visitor.visitMessage(this.payload_, other.payload_);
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
                                // Tag 10 is field 1, length-delimited (label), and tag 18 is field
                                // 2, length-delimited (payload).
                                if (tag == 10) {
                                    // Bytes that are not valid UTF-8 make this throw
                                    // InvalidProtocolBufferException, which is wrapped below.
                                    this.label_ = input.readStringRequireUtf8();
                                    continue;
                                } else if (tag == 18) {
                                    // A repeated field 2 is merged into the payload already held
                                    // rather than replacing it.
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.payload_ != null) {
                                        subBuilder = (GeneratedMessageLite.Builder) this.payload_.toBuilder();
                                    }
                                    this.payload_ = (Label) input.readMessage(Label.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((Label) this.payload_);
                                        this.payload_ = (Label) subBuilder.buildPartial();
                                    }
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Carries the partly filled message in the error for the caller.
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
                // Double-checked under the class lock so only one parser is built; the volatile
                // field makes it visible to other threads.
                if (parser == null) {
                    synchronized (KeyInfo.class) {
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
        // Example: label "abc" and a payload with a 4-byte body give (1 + 1 + 3) + (1 + 1 + 4) =
        // 11 bytes. computeStringSize counts UTF-8 bytes, not characters.
        if (!this.label_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getLabel());
        }
        if (this.payload_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPayload());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Mirrors getSerializedSize, so the cached size matches what is written.
        if (!this.label_.isEmpty()) {
            output.writeString(1, getLabel());
        }
        if (this.payload_ != null) {
            output.writeMessage(2, getPayload());
        }
    }

    public static final class KeyInfoBuilder extends GeneratedMessageLite.Builder<KeyInfo, KeyInfoBuilder> implements MessageLiteOrBuilder {
        /**
         * Seeded with the shared default; only the base class's builder operations are available.
         */
        private KeyInfoBuilder() {
            super(KeyInfo.defaultInstance);
        }
    }
}
