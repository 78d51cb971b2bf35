// Part of a small replacement for the missing omlib library, written from its callers: the
// client-bound message that draws a lightning arc between two points for some ticks.
package pellaren.omlib.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageRenderLightning implements IMessage {

    private Vec3d from;
    private Vec3d to;
    private int duration;

    public MessageRenderLightning() {
    }

    public MessageRenderLightning(Vec3d from, Vec3d to, int duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        from = OMLibNetworkingHandler.readVec(buf);
        to = OMLibNetworkingHandler.readVec(buf);
        duration = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        OMLibNetworkingHandler.writeVec(buf, from);
        OMLibNetworkingHandler.writeVec(buf, to);
        buf.writeInt(duration);
    }
}
