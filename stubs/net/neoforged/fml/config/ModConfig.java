// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig
{
    static {
        // The file keeps the order in which the spec defines its values.
        Config.setInsertionOrderPreserved(true);
    }

    private final Type type;
    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container)
    {
        this.type = type;
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.extension() + ".toml";
    }

    public Type getType()
    {
        return type;
    }

    /**
     * Loads the file from the folder into the spec. A missing file, or a missing or invalid value,
     * gives the default, and the corrected file is written back.
     */
    public void load(Path folder) throws IOException
    {
        Path file = folder.resolve(fileName);
        CommentedConfig config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : CommentedConfig.inMemory();
        if (spec.correct(config)) {
            Files.createDirectories(folder);
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        }
        spec.acceptConfig(config);
    }

    public enum Type
    {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP;

        public String extension()
        {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
