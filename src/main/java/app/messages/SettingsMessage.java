/*
 * Protocol Buffers lite message with three optional fields: an int32 value as field 1, a
 * ChunkEnvelope header as field 2 and a PageRequest body as field 3. Callers build it through
 * newBuilder, whose setters copy the instance on write and then call the private setters. They
 * read it back with parseFrom, which drives dynamicMethod with MERGE_FROM_STREAM. A zero value and
 * an unset header or body are omitted from the encoding. The getters then return 0 or the default
 * instance, so absence and defaults look the same when read.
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

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Empty message used both as every builder's starting point and as the parser's prototype.
     */
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private ChunkEnvelope header;
    private PageRequest body;
    private int value;
    private static volatile Parser<SettingsMessage> parser;

    public static final class Builder extends GeneratedMessageLite.Builder<SettingsMessage, Builder> implements MessageLiteOrBuilder {
        public Builder setHeader(ChunkEnvelope header) {
            // copyOnWrite clones the instance before changing it once it has been built, so a
            // message already built from this builder keeps its old fields.
            copyOnWrite();
            ((SettingsMessage)this.instance).setHeader(header);
            return this;
        }

        public Builder setBody(PageRequest body) {
            copyOnWrite();
            ((SettingsMessage)this.instance).setBody(body);
            return this;
        }

        public Builder setValue(int value) {
            copyOnWrite();
            ((SettingsMessage)this.instance).setValue(value);
            return this;
        }

        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder() {
            super(SettingsMessage.defaultInstance);
        }

    }

    private SettingsMessage() {
    }

    public static Builder newBuilder() {
        // toBuilder on the default gives a builder with every field unset.
        return (Builder) defaultInstance.toBuilder();
    }

    public static SettingsMessage parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return (SettingsMessage) GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    private void setHeader(ChunkEnvelope value) {
        // Null is rejected with NullPointerException instead of clearing the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.header = value;
    }

    private void setBody(PageRequest value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.body = value;
    }

    /**
     * Any int32 is accepted; zero counts as unset and is not encoded.
     */
    private void setValue(int value) {
        this.value = value;
    }

    public ChunkEnvelope getHeader() {
        ChunkEnvelope chunkEnvelope = this.header;
        return chunkEnvelope == null ? ChunkEnvelope.getDefaultInstance() : chunkEnvelope;
    }

    public PageRequest getBody() {
        PageRequest pageRequest = this.body;
        return pageRequest == null ? PageRequest.getDefaultInstance() : pageRequest;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // size briefly holds the field value. Example: value 5 costs computeInt32Size(1, 5) = 2
        // bytes, one tag byte plus one varint byte. A negative value costs 11, because int32
        // negatives are sign-extended to ten varint bytes.
        size = this.value;
        int size3 = size != 0 ? 0 + CodedOutputStream.computeInt32Size(1, size) : 0;
        // Each present submessage adds a tag byte, a length varint and its own encoded size.
        if (this.header != null) {
            size3 += CodedOutputStream.computeMessageSize(2, getHeader());
        }
        if (this.body != null) {
            size3 += CodedOutputStream.computeMessageSize(3, getBody());
        }
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in number order under the same presence checks as getSerializedSize, so
        // the written bytes match the computed size.
        if (this.value != 0) {
            output.writeInt32(1, this.value);
        }
        if (this.header != null) {
            output.writeMessage(2, getHeader());
        }
        if (this.body != null) {
            output.writeMessage(3, getBody());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SettingsMessage();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SettingsMessage other = (SettingsMessage) arg1;
                // Presence of the int field is judged by its being nonzero, the same rule the
                // encoding uses.
                this.value = visitor.visitInt(this.value != 0, this.value, other.value != 0, other.value);
                this.header = (ChunkEnvelope) visitor.visitMessage(this.header, other.header);
                this.body = (PageRequest) visitor.visitMessage(this.body, other.body);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times eight plus the wire type: 8 is field 1
                        // as a varint, and 18 and 26 are fields 2 and 3 as length-delimited
                        // messages. A tag of 0 marks end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            GeneratedMessageLite.Builder subBuilder;
                            if (tag == 8) {
                                // A repeated field 1 overwrites the earlier value.
                                this.value = input.readInt32();
                            } else if (tag == 18) {
                                subBuilder = null;
                                // A repeated header or body is merged into the one already read,
                                // not replaced.
                                if (this.header != null) {
                                    subBuilder = (ChunkEnvelope.Builder) this.header.toBuilder();
                                }
                                this.header = (ChunkEnvelope) input.readMessage(ChunkEnvelope.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.header);
                                    this.header = (ChunkEnvelope) subBuilder.buildPartial();
                                }
                            } else if (tag == 26) {
                                subBuilder = null;
                                if (this.body != null) {
                                    subBuilder = (PageRequest.Builder) this.body.toBuilder();
                                }
                                this.body = (PageRequest) input.readMessage(PageRequest.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.body);
                                    this.body = (PageRequest) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped. skipField is false only on an
                                // end-group tag, which ends the loop.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly parsed message, then wraps the exception unchecked
                        // since dynamicMethod declares none.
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
                    synchronized (SettingsMessage.class) {
                        if (parser == null) {
                            // Double-checked locking on the class, with the volatile field,
                            // creates one parser even when threads race.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Only MERGE_FROM_STREAM breaks out of the switch to reach this return.
        return defaultInstance;
    }

    static {
        // Freezes the shared default when the class loads, before any builder starts from it.
        defaultInstance.makeImmutable();
    }
}
