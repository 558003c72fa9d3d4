// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs
{
    /** Four bytes, big-endian. */
    StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buffer)
        {
            return buffer.readInt();
        }

        @Override
        public void encode(ByteBuf buffer, Integer value)
        {
            buffer.writeInt(value);
        }
    };
}
