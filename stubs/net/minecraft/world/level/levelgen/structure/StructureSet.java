// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;

public class StructureSet {
    public record StructureSelectionEntry(Holder<Structure> f_210026_) {}
}
