// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package com.mojang.datafixers.util;

@FunctionalInterface
public interface Function3<T1, T2, T3, R>
{
    R apply(T1 t1, T2 t2, T3 t3);
}
