// Stand-in for Forge 1.12.2's IEntityAdditionalSpawnData: an entity that sends extra data with its spawn to clients.
package net.minecraftforge.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(ByteBuf buffer);

    void readSpawnData(ByteBuf additionalData);
}
