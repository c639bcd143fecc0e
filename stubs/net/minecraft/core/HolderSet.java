// Minecraft stand-in.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public record HolderSet<T>(List<Holder<T>> holders) {
    public static <T> HolderSet<T> m_205800_(List<Holder<T>> holders) { return new HolderSet<>(holders); }
    public Stream<Holder<T>> m_203614_() { return holders.stream(); }
}
