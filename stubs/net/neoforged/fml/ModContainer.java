// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** A loaded mod: its id and the configs it registers. */
public class ModContainer
{
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId)
    {
        this.modId = modId;
    }

    public String getModId()
    {
        return modId;
    }

    /** Registers the spec, to be loaded from MODID-TYPE.toml when its type's time comes. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec)
    {
        configs.add(new ModConfig(type, spec, this));
    }

    public List<ModConfig> getConfigs()
    {
        return configs;
    }
}
