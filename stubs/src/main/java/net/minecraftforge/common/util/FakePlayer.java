// Plain stand-in for Forge's FakePlayer: a server player no client stands behind
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name) { super(level.m_7654_(), level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name)); }
}
