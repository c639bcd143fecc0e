// Minecraft stand-in.
package net.minecraft.util;

public record Tuple<A, B>(A m_14418_, B m_14419_) {}
