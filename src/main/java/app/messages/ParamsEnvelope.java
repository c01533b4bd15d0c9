/*
 * Wraps a single EcParams message as field 2 and converts it to and from the protobuf wire format
 * through GeneratedMessageLite. parseFrom drives the MERGE_FROM_STREAM case of dynamicMethod,
 * which hands the nested bytes to the EcParams parser. Reads go through getParams, which supplies
 * the EcParams default when the field is unset. An unset field stays null, so getSerializedSize
 * and writeTo emit nothing for it, and such an envelope encodes to zero bytes.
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

public final class ParamsEnvelope extends GeneratedMessageLite<ParamsEnvelope, ParamsEnvelope.ParamsEnvelopeBuilder> implements MessageLiteOrBuilder {
    private static final ParamsEnvelope defaultInstance;
    private static volatile Parser<ParamsEnvelope> parser;
    /**
     * Null when field 2 was absent; the getter never exposes that null.
     */
    private EcParams params_;

    static {
        ParamsEnvelope paramsEnvelope = new ParamsEnvelope();
        defaultInstance = paramsEnvelope;
        paramsEnvelope.makeImmutable();
    }

    private ParamsEnvelope() {
    }

    public static ParamsEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Tags other than 18 are skipped, so the result depends only on field 2. Failures arrive
        // as InvalidProtocolBufferException.
        return (ParamsEnvelope) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public EcParams getParams() {
        EcParams ecParams = this.params_;
        // When unset, reads as the shared EcParams default instance, in which no field is set.
        return ecParams == null ? EcParams.getDefaultInstance() : ecParams;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ParamsEnvelope();
            case NEW_BUILDER:
                return new ParamsEnvelopeBuilder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ParamsEnvelope other = (ParamsEnvelope) arg1;
                // The visitor receives both nested messages. During a merge, a params value set in
                // other is combined with this one rather than simply copied over it.
                this.params_ = visitor.visitMessage(this.params_, other.params_);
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
                                // Tag 18 is field 2 with wire type 2 (length-delimited), which
                                // holds the nested EcParams bytes.
                                if (tag == 18) {
                                    // If field 2 occurs more than once, later values are merged
                                    // into the earlier one. So a hash set only in the first copy
                                    // survives when the second copy leaves it at 0.
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.params_ != null) {
                                        subBuilder = (GeneratedMessageLite.Builder) this.params_.toBuilder();
                                    }
                                    this.params_ = (EcParams) input.readMessage(EcParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EcParams) this.params_);
                                        this.params_ = (EcParams) subBuilder.buildPartial();
                                    }
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read envelope is attached to the error; an IOException
                            // becomes InvalidProtocolBufferException first.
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
                // Built lazily, once, under the class lock; the inner check stops racing threads
                // from creating two parsers.
                if (parser == null) {
                    synchronized (ParamsEnvelope.class) {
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
        if (this.params_ != null) {
            // Example: EcParams with hash 1, curve 2 and encoding 3 is 6 bytes, so the envelope is
            // 1 tag byte + 1 length byte + 6 = 8 bytes.
            size2 = 0 + CodedOutputStream.computeMessageSize(2, getParams());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.params_ != null) {
            // Uses the same condition as getSerializedSize, keeping the cached size equal to the
            // output.
            output.writeMessage(2, getParams());
        }
    }

    public static final class ParamsEnvelopeBuilder extends GeneratedMessageLite.Builder<ParamsEnvelope, ParamsEnvelopeBuilder> implements MessageLiteOrBuilder {
        /**
         * No setters are defined, so this builder offers only the base class's operations on the
         * shared default.
         */
        private ParamsEnvelopeBuilder() {
            super(ParamsEnvelope.defaultInstance);
        }
    }
}
