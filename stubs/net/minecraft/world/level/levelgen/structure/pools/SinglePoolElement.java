// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SinglePoolElement {
    protected final Either<ResourceLocation, StructureTemplate> location;

    public SinglePoolElement(Either<ResourceLocation, StructureTemplate> location) { this.location = location; }
}
