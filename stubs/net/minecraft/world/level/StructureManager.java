// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager { public StructureStart start; }
