/*
 * Pairs a ChunkHeader info (field 1) with a PageResponse extra (field 2) and converts them to and
 * from protobuf wire format through the lite runtime. A message is assembled with newBuilder,
 * whose setters copy before they write, or parsed from bytes with decode. Both paths rely on
 * dynamicMethod, which the runtime calls to create instances, merge, read a stream and supply the
 * cached parser. A field is written only when it is set, under the same test in getSerializedSize
 * and writeTo.
 */
package app.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Settings extends
    com.google.protobuf.GeneratedMessageLite<
        Settings, Settings.Builder>
    implements
    com.google.protobuf.MessageLiteOrBuilder {
    private Settings() {
    }

    /**
     * Returns a builder over the empty defaultInstance; the first setter copies it, so the shared
     * instance stays empty.
     */
    public static Settings.Builder newBuilder() {
        return
            defaultInstance.toBuilder();
    }

    /**
     * Parses the whole given byte string as a Settings, throwing InvalidProtocolBufferException
     * for malformed data.
     */
    public static Settings decode(
        com.google.protobuf.ByteString header
    ) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, header);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            Settings, Builder>
        implements
        com.google.protobuf.MessageLiteOrBuilder {
        // Construct using app.messages.Settings.newBuilder()
        private Builder() {
            // The builder shares defaultInstance until copyOnWrite in a setter makes a private
            // mutable copy.
            super(defaultInstance);
        }
        /**
         * <code>.app.messages.ChunkHeader info = 1;</code>
         */
        public Builder setInfo(app.messages.ChunkHeader value) {
            // Copying first means a message already built from this builder is not changed. A null
            // value throws NullPointerException in Settings.setInfo.
            copyOnWrite();
            ((Settings) instance).setInfo(value);
            return this;
        }
        public Builder setExtra(PageResponse value) {
            // Same copy-then-write order as setInfo; null is rejected by Settings.setExtra.
            copyOnWrite();
            ((Settings) instance).setExtra(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
        // Each case returns directly, except that MERGE_FROM_STREAM falls through after its loop
        // into GET_DEFAULT_INSTANCE and returns defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Settings();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Settings.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Settings other = (Settings) arg1;
                // Both fields are message references, with null meaning absent on either side.
                info = visitor.visitMessage(
                    info, other.info);
                extra = visitor.visitMessage(
                    extra, other.extra);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor merged = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Both known tags are length-delimited (wire type 2): 10 is field 1
                        // (1<<3|2) and 18 is field 2 (2<<3|2). readTag returns 0 at end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // A second info record is merged into the first through subBuilder
                                // rather than replacing it.
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                // ChunkHeader info = 1;
                                if (info != null) {
                                    subBuilder = info.toBuilder();
                                }
                                info = input.readMessage(app.messages.ChunkHeader.parser(),extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(info);
                                    info = (app.messages.ChunkHeader) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                // As with info, an existing extra absorbs a repeated field-2
                                // record instead of being replaced by it.
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                // PageResponse extra = 2;
                                if (extra != null) {
                                    subBuilder = extra.toBuilder();
                                }
                                extra = input.readMessage(PageResponse.parser(),
                                    extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extra);
                                    extra = (PageResponse) subBuilder.buildPartial();
                                }
                                break;
                            }
                            default:
                                // Unknown tags go to input.skipField; a false result stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is turned into InvalidProtocolBufferException with
                        // the same message, then wrapped.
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
                // Double-checked locking over the volatile parser field creates one parser and
                // lets later calls skip the lock.
                if (parser == null) {
                    synchronized (Settings.class) {
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        // Only reached for a MethodToInvoke with no case above.
        throw new UnsupportedOperationException();
    }


    private static final Settings defaultInstance;

    static {
        // Created and made immutable at class load, before newBuilder, decode or the parser can
        // use it as a prototype.
        defaultInstance = new Settings();
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<Settings> parser;

    /**
     * Field 1; null means absent. getInfo returns ChunkHeader's default instead, so callers never
     * see null.
     */
    private app.messages.ChunkHeader info;
    /**
     * <code>.app.messages.ChunkHeader info = 1;</code>
     */
    private void setInfo(app.messages.ChunkHeader value) {
        if (value == null) {
            throw new NullPointerException();
        }
        info = value;

    }
    /**
     * <code>.app.messages.ChunkHeader info = 1;</code>
     */
    public app.messages.ChunkHeader getInfo() {
        return info == null ? app.messages.ChunkHeader.getDefaultInstance() : info;
    }

    /**
     * Field 2; absent when null, with getExtra falling back to PageResponse's default.
     */
    private PageResponse extra;
    /**
     * <code>.app.messages.PageResponse extra = 2;</code>
     */
    private void setExtra(PageResponse value) {
        if (value == null) {
            throw new NullPointerException();
        }
        extra = value;

    }
    /**
     * <code>.app.messages.PageResponse extra = 2;</code>
     */
    public PageResponse getExtra() {
        return extra == null ? PageResponse.getDefaultInstance() : extra;
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means the size has not been computed yet. Otherwise the value stored in memoizedSerializedSize
        // is returned without recounting.
        if (size != -1) return size;

        // Example: an info whose own encoding is 5 bytes adds 1 tag byte, 1 length byte and 5
        // content bytes, 7 in all; an unset extra adds nothing.
        size = 0;
        // Presence is tested on the field, not on getInfo, which would never return null.
        if (info != null) {
            size += CodedOutputStream
                .computeMessageSize(1, getInfo());
        }
        if (extra != null) {
            size += CodedOutputStream
                .computeMessageSize(2, getExtra());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Same order and tests as getSerializedSize, so the output length equals the cached size.
        if (info != null) {
            output.writeMessage(1, getInfo());
        }
        if (extra != null) {
            output.writeMessage(2, getExtra());
        }
    }

}
