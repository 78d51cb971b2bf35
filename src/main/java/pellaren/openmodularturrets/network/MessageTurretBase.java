/*
 * Carries a turret base's position, logic state and camo settings in one packet. The server builds
 * it from a TurretBase, and toBytes and fromBytes write and read the fields in one fixed order.
 * applyTo then loads the state into the receiving base's logic and copies the camo values onto
 * that base's own settings.
 */
package pellaren.openmodularturrets.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.util.camo.CamoSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * A turret base's state and camo, for the clients that see it.
 */
public class MessageTurretBase implements IMessage {
    private BlockPos pos;
    private TurretBaseLogic.State state;
    private CamoSettings camo;

    /**
     * The network layer needs this empty constructor to make the message before fromBytes fills
     * it.
     */
    public MessageTurretBase() {
    }

    public MessageTurretBase(TurretBase base) {
        this.pos = base.func_174877_v();
        this.state = base.getLogic().getState();
        this.camo = base.getCamoSettings();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        // Reads must follow toBytes field for field. That is 12 bytes of position, 8 of energy, 1
        // of mode, four 1-byte flags, two ints of range, one flag and two ints of kills: 42 bytes
        // in all before the camo.
        state = new TurretBaseLogic.State(buf.readLong(), MachineMode.byOrdinal(buf.readByte(), MachineMode.INVERTED),
                buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readInt(),
                buf.readInt(), buf.readBoolean(), buf.readInt(), buf.readInt());
        camo = new CamoSettings();
        camo.fromBytes(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeLong(state.energy());
        // The mode's ordinal goes out as a single byte.
        buf.writeByte(state.mode().ordinal());
        buf.writeBoolean(state.redstone());
        buf.writeBoolean(state.targetPlayers());
        buf.writeBoolean(state.targetMobs());
        buf.writeBoolean(state.targetPassive());
        buf.writeInt(state.range());
        buf.writeInt(state.maxRange());
        buf.writeBoolean(state.multiTargeting());
        buf.writeInt(state.kills());
        buf.writeInt(state.playerKills());
        camo.toBytes(buf);
    }

    public BlockPos getPos() {
        return pos;
    }

    public void applyTo(TurretBase base) {
        base.getLogic().loadState(state);
        CamoSettings target = base.getCamoSettings();
        // Copies three values into the base's existing CamoSettings instead of swapping in the
        // received object.
        target.setCamoBlockState(camo.getCamoBlockState());
        target.setLightValue(camo.getLightValue());
        target.setLightOpacity(camo.getLightOpacity());
    }
}
