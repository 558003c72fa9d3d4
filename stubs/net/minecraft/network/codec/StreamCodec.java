// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;

import java.util.function.Function;

public interface StreamCodec<B, V>
{
    V decode(B buffer);

    void encode(B buffer, V value);

    /** Writes three fields in order, each through its codec, and reads them back into the factory. */
    static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, Function3<T1, T2, T3, C> factory)
    {
        return new StreamCodec<>() {
            @Override
            public C decode(B buffer)
            {
                T1 first = codec1.decode(buffer);
                T2 second = codec2.decode(buffer);
                return factory.apply(first, second, codec3.decode(buffer));
            }

            @Override
            public void encode(B buffer, C value)
            {
                codec1.encode(buffer, getter1.apply(value));
                codec2.encode(buffer, getter2.apply(value));
                codec3.encode(buffer, getter3.apply(value));
            }
        };
    }
}
