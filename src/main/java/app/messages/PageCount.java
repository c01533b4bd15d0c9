/*
 * Holds one int count as an immutable protocol buffer lite message, written as field 1 in varint
 * form and left out when zero. A shared default instance, made immutable in the static block,
 * seeds each Builder, and Builder.setCount copies the instance before changing it.
 * getSerializedSize() and writeTo() apply the same zero test. The library reaches parsing, merging
 * and parser creation through dynamicMethod.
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

public final class PageCount extends GeneratedMessageLite<PageCount, PageCount.Builder>
        implements MessageLiteOrBuilder {
    private PageCount() {
    }

    /**
     * Zero doubles as unset: it is neither written nor counted, so a parsed message with no field
     * 1 reads back as 0.
     */
    private int count;

    public static PageCount getDefaultInstance() {
        return defaultInstance;
    }

    private static final PageCount defaultInstance;

    private void setCount(int value) {
        this.count = value;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getSerializedSize() {
        // -1 in this.memoizedSerializedSize means the size is not yet computed; later calls reuse the cached value. For
        // a count of 0 the result is 0 bytes.
        int f = this.memoizedSerializedSize;
        if (f != -1) return f;

        int size = 0;
        if (this.count != 0) {
            // Field 1 costs one tag byte plus the varint of the value. Count 5 gives 2 bytes and
            // count 300 gives 3, while a negative count is sign-extended to a 10-byte varint,
            // giving 11.
            size += CodedOutputStream
                    .computeInt32Size(1, this.count);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Must skip exactly what getSerializedSize() skips, or the written length disagrees with the cached size.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.count != 0) {
            output.writeInt32(1, this.count);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The library calls this hook for each lifecycle step, and any operation without a case
        // ends in UnsupportedOperationException.
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PageCount();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // arg0 is the merge visitor and arg1 the message merged in, and each side counts as
            // present only when its count is nonzero.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PageCount other = (PageCount) arg1;
                count = visitor.visitInt(
                        count != 0, count,
                        other.count != 0, other.count);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until readTag() returns 0 at end of input or skipField() reports an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left 3 bits, ORed with the wire
                            // type, so 8 is field 1 as a varint. If field 1 repeats, the last
                            // value read is kept.
                            case 8: {
                                count = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are consumed and dropped, not kept on the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels on the exception, so callers can see
                        // what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors become InvalidProtocolBufferException with the same
                        // message before wrapping.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field creates the parser once, lazily, and
                // lets other threads see it fully built.
                if (PARSER == null) {
                    synchronized (PageCount.class) {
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

    private static volatile Parser<PageCount> PARSER;

    public static Parser<PageCount> parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageCount, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setCount(int value) {
            // copyOnWrite() copies a shared instance before the private setter runs, so earlier
            // build() results and the default keep their value.
            copyOnWrite();
            ((PageCount) this.instance).setCount(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    static {
        // Runs once at class load and freezes the shared default.
        defaultInstance = new PageCount();
        defaultInstance.makeImmutable();
    }

}
