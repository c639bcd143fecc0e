// Mixin stand-in.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyVariable {
    String[] method();

    At at();
}
