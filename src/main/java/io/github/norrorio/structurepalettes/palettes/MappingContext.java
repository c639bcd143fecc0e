/*
 * Carries the ids that describe where a block is being remapped: feature, piece, biome and pool
 * element, each null until set; the copy constructor copies all four references.
 */
package io.github.norrorio.structurepalettes.palettes;

import net.minecraft.resources.ResourceLocation;

public class MappingContext {
    public ResourceLocation feature = null;
    public ResourceLocation piece = null;
    public ResourceLocation biome = null;
    public ResourceLocation poolelement = null;

    public MappingContext() {}

    public MappingContext(MappingContext ctx) {
        this.feature = ctx.feature;
        this.piece = ctx.piece;
        this.biome = ctx.biome;
        this.poolelement = ctx.poolelement;
    }
}
