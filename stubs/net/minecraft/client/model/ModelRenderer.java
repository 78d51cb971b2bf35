// Stand-in for Minecraft 1.12.2's ModelRenderer: a model part with boxes, pose and children; rendering draws
// nothing but counts the boxes a visible part and its children would draw.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<ModelBox> field_78804_l = new ArrayList<>();
    public List<ModelRenderer> field_78805_m;
    /** Boxes drawn so far by render calls on this part (children count their own). */
    public int boxesDrawn;

    public ModelRenderer(ModelBase model) {
        model.field_78092_r.add(this);
    }

    /** Texture offsets only matter to drawing, which the stand-in does not do. */
    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
    }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) {
            field_78805_m = new ArrayList<>();
        }
        field_78805_m.add(child);
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78785_a(float scale) {
        if (field_78807_k || !field_78806_j) {
            return;
        }
        boxesDrawn += field_78804_l.size();
        if (field_78805_m != null) {
            for (ModelRenderer child : field_78805_m) {
                child.func_78785_a(scale);
            }
        }
    }
}
