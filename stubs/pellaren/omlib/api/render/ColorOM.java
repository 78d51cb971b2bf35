// Part of a small replacement for the missing omlib library, written from its callers: a colour
// with alpha, each part from 0 to 1, as ray weapons give it to the ray render message.
package pellaren.omlib.api.render;

public final class ColorOM {

    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public ColorOM(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
