// Stand-in for Minecraft 1.12.2's ModelRenderer: a model part that holds the boxes and rotation the project
// gives it; rendering, children and the rotation point only matter to drawing, which the stand-in does not do.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public List<ModelBox> field_78804_l = new ArrayList<>();

    public ModelRenderer(ModelBase model) {
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
    }

    public void func_78792_a(ModelRenderer child) {
    }

    public void func_78793_a(float x, float y, float z) {
    }

    public void func_78785_a(float scale) {
    }
}
