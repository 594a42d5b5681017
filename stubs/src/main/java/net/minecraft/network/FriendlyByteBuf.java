// Plain stand-in for Minecraft's FriendlyByteBuf
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {
	// swapping a little-endian view of the buffer gives a big-endian one, as Minecraft writes
	public FriendlyByteBuf(ByteBuf source) { super(source.order(java.nio.ByteOrder.LITTLE_ENDIAN)); }

	/**
	 * Writes three ints, twelve bytes in all, where the real buffer packs the position into a
	 * single long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		writeBoolean(tag != null);
		if (tag != null)
			try {
				tag.standinWrite(new ByteBufOutputStream(this));
			} catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public CompoundTag m_130260_() {
		try {
			return readBoolean() ? CompoundTag.standinRead(new ByteBufInputStream(this)) : null;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
