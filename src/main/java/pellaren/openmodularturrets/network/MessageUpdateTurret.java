/*
 * Carries a turret head's position, yaw, pitch and active flag. The server fills it from a
 * TurretTileEntity, it crosses the wire as 21 bytes (three ints, two floats, one boolean), and
 * applyTo sets the aim and flag on the client's turret.
 */
package pellaren.openmodularturrets.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * A turret head's aim and whether it is engaging, for the clients that see it.
 */
public class MessageUpdateTurret implements IMessage {
    private BlockPos pos;
    private float yaw;
    private float pitch;
    private boolean active;

    /**
     * The network layer needs this to create the message before fromBytes fills it.
     */
    public MessageUpdateTurret() {
    }

    public MessageUpdateTurret(TurretTileEntity turret) {
        this.pos = turret.func_174877_v();
        this.yaw = turret.getYaw();
        this.pitch = turret.getPitch();
        this.active = turret.isActive();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Read order matches toBytes; moving one field shifts every later one.
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        yaw = buf.readFloat();
        pitch = buf.readFloat();
        active = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
        buf.writeBoolean(active);
    }

    public BlockPos getPos() {
        return pos;
    }

    public void applyTo(TurretTileEntity turret) {
        turret.setYawPitch(yaw, pitch);
        turret.setActive(active);
    }
}
