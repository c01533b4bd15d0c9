/*
 * Holds three enum-coded settings (hash, curve and encoding) as raw ints and converts them to and
 * from the protobuf wire format through GeneratedMessageLite. The static block builds one
 * immutable default instance. That instance seeds the builder, backs the lazily created parser and
 * is what dynamicMethod returns for default-instance requests. Parsing runs through the
 * MERGE_FROM_STREAM case of dynamicMethod, which stores each enum number exactly as read, so the
 * getters must map numbers with no matching constant to UNRECOGNIZED. getSerializedSize and
 * writeTo apply the same omission rule, so the cached size always matches the bytes written.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EcParams extends GeneratedMessageLite<EcParams, EcParams.EcParamsBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message, made immutable in the static block before any caller can reach it.
     */
    private static final EcParams defaultInstance;
    /**
     * Volatile so that the double-checked creation under GET_PARSER gives other threads a fully
     * built parser.
     */
    private static volatile Parser<EcParams> parser;
    /**
     * Kept as raw numbers rather than enum constants, so a number this code does not know still
     * survives parsing and re-serialising. The field numbers are hash 1, curve 2 and encoding 3.
     */
    private int curve_;
    private int encoding_;
    private int hash_;

    static {
        EcParams ecParams = new EcParams();
        defaultInstance = ecParams;
        ecParams.makeImmutable();
    }

    private EcParams() {
    }

    public static EcParams getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EcParams> parser() {
        return defaultInstance.getParserForType();
    }

    public Curve getCurve() {
        // When forNumber gives null because no constant has this number, the result is
        // UNRECOGNIZED rather than null, so callers can switch on it.
        Curve result = Curve.forNumber(this.curve_);
        return result == null ? Curve.UNRECOGNIZED : result;
    }

    public Encoding getEncoding() {
        Encoding result = Encoding.forNumber(this.encoding_);
        return result == null ? Encoding.UNRECOGNIZED : result;
    }

    public HashAlgorithm getHash() {
        HashAlgorithm result = HashAlgorithm.forNumber(this.hash_);
        return result == null ? HashAlgorithm.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Presence flag for encoding; it is cleared below only when the stored number is 0.
        boolean hasEncoding = true;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EcParams();
            case NEW_BUILDER:
                return new EcParamsBuilder();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EcParams other = (EcParams) arg1;
                // Each field counts as set when it is non-zero, and the visitor chooses the result
                // from both flags and both values. With the merge visitor, a zero in other leaves
                // this field as it was.
                int hash = this.hash_;
                boolean hasHash = hash != 0;
                int otherHash = other.hash_;
                this.hash_ = visitor.visitInt(hasHash, hash, otherHash != 0, otherHash);
                int curve = this.curve_;
                boolean hasCurve = curve != 0;
                int otherCurve = other.curve_;
                this.curve_ = visitor.visitInt(hasCurve, curve, otherCurve != 0, otherCurve);
                int encoding = this.encoding_;
                if (encoding == 0) {
                    hasEncoding = false;
                }
                int otherEncoding = other.encoding_;
                this.encoding_ = visitor.visitInt(hasEncoding, encoding, otherEncoding != 0, otherEncoding);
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
                            // A protobuf tag packs (field number << 3) | wire type. So 8 is field
                            // 1 as a varint (hash), 16 is field 2 as a varint (curve) and 24 is
                            // field 3 as a varint (encoding). If a field appears twice, the later
                            // value overwrites the earlier one.
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.hash_ = input.readEnum();
                                    continue;
                                } else if (tag == 16) {
                                    this.curve_ = input.readEnum();
                                    continue;
                                } else if (tag == 24) {
                                    this.encoding_ = input.readEnum();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the error so the caller can
                            // see what was read before the failure. A plain IOException is first
                            // turned into an InvalidProtocolBufferException below.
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
                // Built on first request. The second null check inside the lock stops two threads
                // that both saw null from creating two parsers.
                if (parser == null) {
                    synchronized (EcParams.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out of the switch to reach this
        // line.
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means the size has not been computed yet; any other value is
        // reused.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int hash = this.hash_;
        // A field equal to its UNKNOWN constant's number is left out, just as in writeTo. Example:
        // hash 1, curve 2 and encoding 3 each take one tag byte plus one varint byte, so the size
        // is 6.
        if (hash != HashAlgorithm.UNKNOWN_HASH.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.hash_);
        }
        if (this.curve_ != Curve.UNKNOWN_CURVE.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(2, this.curve_);
        }
        if (this.encoding_ != Encoding.UNKNOWN_ENCODING.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(3, this.encoding_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int hash = this.hash_;
        // Fields are written in field-number order 1, 2, 3, each only when it differs from its
        // UNKNOWN number. A message with all three at their UNKNOWN numbers writes zero bytes.
        if (hash != HashAlgorithm.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(1, this.hash_);
        }
        if (this.curve_ != Curve.UNKNOWN_CURVE.getNumber()) {
            output.writeEnum(2, this.curve_);
        }
        if (this.encoding_ != Encoding.UNKNOWN_ENCODING.getNumber()) {
            output.writeEnum(3, this.encoding_);
        }
    }

    public static final class EcParamsBuilder extends GeneratedMessageLite.Builder<EcParams, EcParamsBuilder> implements MessageLiteOrBuilder {
        /**
         * The base Builder is seeded with the shared default instance. No setters are defined
         * here, so this builder offers only the base class's operations.
         */
        private EcParamsBuilder() {
            super(EcParams.defaultInstance);
        }
    }
}
