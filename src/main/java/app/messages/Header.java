/*
 * Header is a protobuf-lite message with no fields. The library drives it through dynamicMethod,
 * which answers each request with a fixed result: the default instance, a new instance, a builder,
 * a parse or the parser. A parse reads tags until the input ends and keeps nothing. Size and write
 * produce nothing, and the size is cached after the first call. The shared default is built once
 * in the static block, and the parser is made from it on first request.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Embedded message of ChunkEnvelope (field 2), ChunkHeader (field 1) and Profile (field 1). No
 * field of it is read or set, so it declares none: a parse skips its content and it serializes to 0
 * bytes.
 */
public final class Header extends GeneratedMessageLite<Header, Header.Builder>
        implements MessageLiteOrBuilder {
    private Header() {
    }

    /**
     * This is the shared frozen instance, assigned once in the static block at the end of the
     * class. The builder and the parser both start from it.
     */
    private static final Header defaultInstance;

    public static Header getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<Header> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is first computed, so later calls return
        // the cached 0 at once.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        // With no fields the size is 0. An embedded Header costs its parent only its tag and a
        // single length byte of 0.
        size = 0;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Any MethodToInvoke not listed here falls through to the UnsupportedOperationException
        // below.
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            // There are no required fields, so the answer is the same non-null value whatever
            // state this instance is in.
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new Header();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // A merge has no fields to copy from another instance, so the visitor is ignored and
            // this comes back unchanged.
            case VISIT: {
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 ends the input; every other tag names a field this message does
                        // not declare and is skipped.
                        if (tag == 0 || !input.skipField(tag)) {
                            // skipField also gives false on an end-group tag, so a Header read as
                            // a group stops there.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is wrapped because dynamicMethod declares no checked
                        // exceptions. The partial message is attached for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            }
            case GET_PARSER: {
                // The first null test avoids the lock once the parser exists. The second, inside
                // the lock, keeps two threads from each making one.
                if (PARSER == null) {
                    synchronized (Header.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<Header> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<Header, Header.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new Header();
        defaultInstance.makeImmutable();
    }

}
