/*
 * Gives access to a pool element's template location, which is either a resource id or a built
 * template; SinglePoolElementMixin supplies the accessor.
 */
package io.github.norrorio.structurepalettes.interfaces;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public interface HasLocation {
    Either<ResourceLocation, StructureTemplate> getLocation();
}
