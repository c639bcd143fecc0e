// Minecraft stand-in.
package net.minecraft.util;

import java.util.SplittableRandom;

public interface RandomSource {
    double m_188500_();

    static RandomSource m_216335_(long seed) { return new SplittableRandom(seed)::nextDouble; }
}
