// Part of a small replacement for the missing omlib library, written from its callers: the
// client-bound message that draws a coloured ray between two points for some ticks.
package pellaren.omlib.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import pellaren.omlib.api.render.ColorOM;

public class MessageRenderRay implements IMessage {

    private Vec3d from;
    private Vec3d to;
    private ColorOM color;
    private int duration;
    private boolean flag;

    public MessageRenderRay() {
    }

    public MessageRenderRay(Vec3d from, Vec3d to, ColorOM color, int duration, boolean flag) {
        this.from = from;
        this.to = to;
        this.color = color;
        this.duration = duration;
        this.flag = flag;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        from = OMLibNetworkingHandler.readVec(buf);
        to = OMLibNetworkingHandler.readVec(buf);
        color = new ColorOM(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat());
        duration = buf.readInt();
        flag = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        OMLibNetworkingHandler.writeVec(buf, from);
        OMLibNetworkingHandler.writeVec(buf, to);
        buf.writeFloat(color.r).writeFloat(color.g).writeFloat(color.b).writeFloat(color.a);
        buf.writeInt(duration);
        buf.writeBoolean(flag);
    }
}
