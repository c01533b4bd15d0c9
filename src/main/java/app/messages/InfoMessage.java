/*
 * Protocol Buffers lite message holding one optional embedded Profile as field 1. parseFrom makes
 * the lite runtime call dynamicMethod with MERGE_FROM_STREAM on a fresh mutable instance. Size,
 * builder, visitor and parser requests pass through the same switch. An unset field reads back as
 * the Profile default instance but is left out of the size and the encoded bytes. The Builder
 * declares no setters, so here values are produced only by parsing.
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

public final class InfoMessage extends GeneratedMessageLite<InfoMessage, InfoMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message that the static block freezes; builders and the parser start from it.
     */
    private static final InfoMessage defaultInstance = new InfoMessage();
    private Profile info;
    /**
     * Created lazily under double-checked locking. volatile makes the published parser visible to
     * other threads.
     */
    private static volatile Parser<InfoMessage> parser;

    private InfoMessage() {
    }

    public static InfoMessage parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return (InfoMessage) GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public Profile getInfo() {
        Profile profile = this.info;
        return profile == null ? Profile.getDefaultInstance() : profile;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is first computed; after that the cached
        // value is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        Profile profile = this.info;
        if (profile != null) {
            // The size is one tag byte, a length varint and the Profile's own size; with no
            // Profile the message encodes to zero bytes.
            size = 0 + CodedOutputStream.computeMessageSize(1, getInfo());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Profile profile = this.info;
        if (profile != null) {
            output.writeMessage(1, getInfo());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InfoMessage();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InfoMessage other = (InfoMessage) arg1;
                // Lets the visitor decide how this message's Profile and the other's combine, as
                // merging and equality checks need.
                this.info = (Profile) visitor.visitMessage(this.info, other.info);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop. Tag 10 is field
                        // 1 with wire type 2, a length-delimited message.
                        int tag = input.readTag();
                        if (tag != 0) {
                            GeneratedMessageLite.Builder subBuilder;
                            if (tag == 10) {
                                subBuilder = null;
                                // A repeated field 1 in the input is merged into the Profile
                                // already read rather than replacing it, as protobuf requires for
                                // embedded messages.
                                if (this.info != null) {
                                    subBuilder = (Profile.Builder) this.info.toBuilder();
                                }
                                this.info = (Profile) input.readMessage(Profile.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.info);
                                    this.info = (Profile) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped. skipField returns false only for an
                                // end-group tag, which also stops parsing.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly parsed message to the exception, then wraps it
                        // unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (InfoMessage.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM finishes.
        return defaultInstance;
    }

    static {
        defaultInstance.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InfoMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(InfoMessage.defaultInstance);
        }

    }
}
