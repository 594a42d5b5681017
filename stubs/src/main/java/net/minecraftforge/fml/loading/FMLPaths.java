// Plain stand-in for Forge's FMLPaths
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;
	public Path get() { return Path.of(System.getProperty("forge.gamedir", "run")).toAbsolutePath(); }
}
