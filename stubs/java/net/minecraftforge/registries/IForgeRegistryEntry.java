// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {

        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            // Renaming is allowed here; Forge's throws once a name is set.
            this.registryName = name;
            return (V) this;
        }

        public final V setRegistryName(String domain, String path) {
            return setRegistryName(new ResourceLocation(domain, path));
        }

        @Override
        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
