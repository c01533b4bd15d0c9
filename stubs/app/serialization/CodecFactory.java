package serialization;

import codecs.BooleanCodec;
import codecs.FloatCodec;
import codecs.IntCodec;
import codecs.LongCodec;
import codecs.StringCodec;
import codecs.StringSetCodec;

/**
 * Stand-in for binaryprefs' serializer factory (the library is not served): hands out one codec
 * per value type. The codecs keep no state, so one instance of each is shared.
 */
public final class CodecFactory {

    private final BooleanCodec booleanCodec = new BooleanCodec();
    private final FloatCodec floatCodec = new FloatCodec();
    private final IntCodec intCodec = new IntCodec();
    private final LongCodec longCodec = new LongCodec();
    private final StringCodec stringCodec = new StringCodec();
    private final StringSetCodec stringSetCodec = new StringSetCodec();

    public BooleanCodec booleanCodec() {
        return booleanCodec;
    }

    public FloatCodec floatCodec() {
        return floatCodec;
    }

    public IntCodec intCodec() {
        return intCodec;
    }

    public LongCodec longCodec() {
        return longCodec;
    }

    public StringCodec stringCodec() {
        return stringCodec;
    }

    public StringSetCodec stringSetCodec() {
        return stringSetCodec;
    }
}
