// Plain stand-in for Minecraft's DamageType
package net.minecraft.world.damagesource;

import com.google.gson.*;
import java.io.*;
import net.minecraft.resources.*;

/**
 * Keeps only the message id; the real record also carries scaling, exhaustion and effects.
 */
public record DamageType(String msgId) {
	// mod types from data/<ns>/damage_type/<path>.json; vanilla ones by name
	public static DamageType standinLoad(ResourceLocation id) {
		try (InputStream in = DamageType.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json")) {
			if (in == null)
				return id.m_135827_().equals("minecraft") ? new DamageType(id.m_135815_()) : null;
			return new DamageType(JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().get("message_id").getAsString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
