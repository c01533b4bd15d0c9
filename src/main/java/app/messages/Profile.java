/*
 * Holds a header message (field 1), a detail message (field 2) and an enum kept as its raw int
 * number (field 3), read and written in protobuf wire format through the lite runtime. The class
 * has no setters and its Builder defines none, so fields are filled by parsing: parser() obtains
 * the cached parser from dynamicMethod's GET_PARSER case, and the MERGE_FROM_STREAM case reads the
 * tags. getSerializedSize and writeTo both skip unset messages and the UNKNOWN_FORMAT number, so
 * the memoized size matches the written bytes.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Profile extends com.google.protobuf.GeneratedMessageLite<Profile, Profile.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Profile() {
    }

    /**
     * All cases return at once except MERGE_FROM_STREAM, which falls through after its loop into
     * GET_DEFAULT_INSTANCE and so returns defaultInstance.
     */
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Profile();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Profile other = (Profile) arg1;
                // Nested messages pass as references, with null standing for absent; format counts
                // as present only when nonzero.
                header = visitor.visitMessage(header, other.header);
                detail = visitor.visitMessage(detail, other.detail);
                format = visitor.visitInt(format != 0, format, other.format != 0, other.format);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor merged = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags combine field number and wire type as number << 3 | type: 10 is
                        // header length-delimited (1<<3|2), 18 is detail length-delimited and 24
                        // is format as varint (3<<3|0). 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Header header = 1;
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                if (header != null) {
                                    subBuilder = header.toBuilder();
                                }
                                header = input.readMessage(Header.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(header);
                                    header = (Header) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                // Detail detail = 2;
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                if (detail != null) {
                                    subBuilder = detail.toBuilder();
                                }
                                detail = input.readMessage(Detail.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(detail);
                                    detail = (Detail) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 24: {
                                // Format format = 3;
                                int rawValue = input.readEnum();
                                format = rawValue;
                                break;
                            }
                            default:
                                // Any other tag goes to input.skipField; a false result stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked parse error is carried inside a RuntimeException, with this
                        // partly read message attached.
                        throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException with the same
                        // message before wrapping.
                        throw new java.lang.RuntimeException(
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
                // Volatile field plus a second check under the class lock, so one parser is
                // created and later callers read it without locking.
                if (parser == null) {
                    synchronized (Profile.class) {
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        // Thrown for any MethodToInvoke without a case above.
        throw new UnsupportedOperationException();
    }

    private static final Profile defaultInstance;

    static {
        // Made immutable at class load; getDefaultInstance, parser() and the Builder all start
        // from this single instance.
        defaultInstance = new Profile();
        defaultInstance.makeImmutable();
    }

    /**
     * Returns the shared immutable instance with every field unset, not a new object.
     */
    public static Profile getDefaultInstance() {
        return defaultInstance;
    }

    private static volatile com.google.protobuf.Parser<Profile> parser;

    /**
     * getParserForType has the runtime call dynamicMethod with GET_PARSER, so this returns the
     * lazily created cached parser.
     */
    public static com.google.protobuf.Parser<Profile> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Field 1; null means absent, while getHeader substitutes Header's default.
     */
    private app.messages.Header header;
    /**
     * <code>.app.messages.Header header = 1;</code>
     */
    public app.messages.Header getHeader() {
        return header == null ? app.messages.Header.getDefaultInstance() : header;
    }

    /**
     * Field 2; absent when null, and getDetail then returns Detail's default.
     */
    private app.messages.Detail detail;
    /**
     * <code>.app.messages.Detail detail = 2;</code>
     */
    public app.messages.Detail getDetail() {
        return detail == null ? app.messages.Detail.getDefaultInstance() : detail;
    }

    /**
     * Field 3, held as the raw enum number rather than a Format, so unknown numbers survive a
     * parse and re-encode.
     */
    private int format;
    /**
     * <code>.app.messages.Format format = 3;</code>
     */
    public app.messages.Format getFormat() {
        // forNumber gives null for a number with no matching constant; that case maps to
        // UNRECOGNIZED, while the raw int stays in format.
        app.messages.Format result = app.messages.Format.forNumber(format);
        return result == null ? app.messages.Format.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getSerializedSize() {
        // Once computed, the stored size is returned again and again, so fields must stay
        // unchanged after sizing.
        int size = memoizedSerializedSize;
        // In memoizedSerializedSize, -1 means not yet computed. After the first call the stored size is reused, which
        // is correct only while the fields stay unchanged.
        if (size != -1) return size;

        size = 0;
        if (header != null) {
            size += CodedOutputStream
                .computeMessageSize(1, getHeader());
        }
        if (detail != null) {
            size += CodedOutputStream
                .computeMessageSize(2, getDetail());
        }
        // format is omitted only when it equals UNKNOWN_FORMAT's number; any other stored number,
        // known to Format or not, is counted and written.
        if (format != app.messages.Format.UNKNOWN_FORMAT.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(3, format);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Same order and conditions as getSerializedSize, keeping the written length equal to the
        // cached size.
        if (header != null) {
            output.writeMessage(1, getHeader());
        }
        if (detail != null) {
            output.writeMessage(2, getDetail());
        }
        if (format != app.messages.Format.UNKNOWN_FORMAT.getNumber()) {
            output.writeEnum(3, format);
        }
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            app.messages.Profile, Builder>
        implements
        com.google.protobuf.MessageLiteOrBuilder {
        /**
         * Starts from defaultInstance; since no setters are defined here, a new builder's message
         * has every field unset.
         */
        private Builder() {
            super(defaultInstance);
        }
    }

}
