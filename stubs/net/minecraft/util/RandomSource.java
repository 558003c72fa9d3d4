// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource
{
    static RandomSource create(long seed)
    {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound)
            {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat()
            {
                return random.nextFloat();
            }
        };
    }

    int nextInt(int bound);

    float nextFloat();

    default int nextIntBetweenInclusive(int min, int max)
    {
        return min + nextInt(max - min + 1);
    }
}
