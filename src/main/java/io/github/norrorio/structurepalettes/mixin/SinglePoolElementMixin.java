package io.github.norrorio.structurepalettes.mixin;

import com.mojang.datafixers.util.Either;

import io.github.norrorio.structurepalettes.interfaces.HasLocation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SinglePoolElement.class)
public abstract class SinglePoolElementMixin implements HasLocation {
    @Accessor("location")
    @Override
    public abstract Either<ResourceLocation, StructureTemplate> getLocation();
}
