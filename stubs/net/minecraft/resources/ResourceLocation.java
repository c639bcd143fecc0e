// Minecraft stand-in.
package net.minecraft.resources;

/**
 * No namespace default or validation, unlike Minecraft.
 */
public record ResourceLocation(String id) {
    @Override public String toString() { return id; }
}
